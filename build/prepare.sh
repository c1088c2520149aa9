#!/usr/bin/env bash
# Before compiling: (1) lays target/src, links to ../src/main/java less the paths listed in the
# excluded file; (2) runs Debian's aapt over src/main/res and each library's res, making R for the app
# and every library package, and the resource apk; (3) writes Robolectric's test_config.properties.
set -euo pipefail
target=$1 excluded=$2 aars=$3
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/src"; mkdir -p "$target"
cp -as "$root/src/main/java" "$target/src"
# each entry is a file, or a folder whose own files (not its subfolders) stay out
{ grep -v '^\s*\(#\|$\)' "$excluded" || true; } | while read -r path; do
  if [ -d "$target/src/$path" ]; then find "$target/src/$path" -maxdepth 1 ! -type d -delete; else rm -f "$target/src/$path"; fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$root/src/main/res")
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'vn.soltavel.app' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" ${assets[@]+"${assets[@]}"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=vn.soltavel.app
PROPS
