#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files: classes.jar and libs/*.jar into $1/classes,
# the whole AAR into $1/aar/NAME (for aapt). Rewrites what Debian's aapt v1 refuses.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$f" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]  # 11: nothing but META-INF
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$target/classes" || [ $? -eq 11 ]  # Kotlin's top-level functions
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 refuses the <id name="x"/> shorthand and a format given to a framework attribute ("already been defined")
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  touch "$dir/.done"
done
