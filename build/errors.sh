#!/usr/bin/env bash
# Compiles the whole tree, nothing left out, in a build folder of its own (so several can run at once),
# and prints the error count for each folder. Kotlin compiles first; where it stops, a second pass runs
# javac alone (its errors then include references to Kotlin classes).
#   bash build/errors.sh              counts per folder
#   bash build/errors.sh PATH-PREFIX  counts, then every error under src/main/java/PATH-PREFIX
# Needs the libraries built once: mvn -q install -DskipTests (or mvn -q -pl libs install).
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d /tmp/live-errors.XXXXXX)
log="$out/build.log"
cd "$root"
mvn -o -B -pl app -Pall compile -Dapp.build.dir="$out/target" > "$log" 2>&1
if grep -q 'Failed to execute goal org.jetbrains.kotlin:kotlin-maven-plugin' "$log"; then
  mvn -o -B -pl app -Pall,javaonly compile -Dapp.build.dir="$out/target2" >> "$log" 2>&1
fi
# kotlin: "[ERROR] /…/src/X.kt: (l, c) msg"; javac: "[ERROR] /…/src/X.java:[l,c] msg"
grep -E '^\[ERROR\] /' "$log" | sed -E 's#^\[ERROR\] ##' \
  | sed -E "s#^$out/target2?/src/#src/main/java/#; s#^$root/##" | sort -u > "$out/errors.txt"
echo "errors per folder (whole tree):"
sed -E 's#^([^:]*)/[^/:]*\.(kt|java).*#\1#' "$out/errors.txt" | grep -v '^\[' | sort | uniq -c | sort -k2
echo "total: $(wc -l < "$out/errors.txt")   (full log: $log)"
if [ $# -gt 0 ]; then
  grep "^src/main/java/$1" "$out/errors.txt"
fi
