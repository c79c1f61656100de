#!/usr/bin/env bash
# Unpacks the AARs' classes (target/classes for javac and the tests, target/aar/classes for Kotlin, monitor's
# for the tests alone) and builds R and the resources .ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(-S src/main/res)
for r in stubs/*/res; do [ -d "$r" ] && res+=(-S "$r"); done
packages=com.galverex.optimus.wallpapers.sun
for dir in "$out"/aar/*/; do
  [ "$dir" != "$out/aar/classes/" ] || continue
  [ -f "$dir/AndroidManifest.xml" ] || unzip -qo "$dir"/*.aar -d "$dir"
  for to in $([ "$dir" = "$out/aar/monitor/" ] && echo "$out/test-classes" || echo "$out/classes $out/aar/classes"); do
    unzip -qo "$dir/classes.jar" -d "$to"
  done
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.galverex.optimus.app
PROPS
