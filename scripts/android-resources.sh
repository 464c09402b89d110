#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): puts every unpacked aar's classes.jar on the classpath,
# runs one `aapt package` over the app's res and every aar's res, and points Robolectric at the result.
# Usage: android-resources.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1
framework=$2
aars=$build/aar
libres=$build/aar-res
gen=$build/generated-sources/r
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$gen"
rm -rf "$libres"
mkdir -p "$libres"
sources=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$build/aar-unpacked/$name/
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  case $name in androidx.test.*) out=$build/test-classes ;; *) out=$build/classes ;; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$libres/$name"
    # Three forms that Debian's aapt rejects in newer library resources.
    find "$libres/$name" -name '*.xml' -exec perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")}{$1$2}g;
      s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{"\@id/}{"\@+id/}g;
    ' {} +
    sources+=(-S "$libres/$name")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${sources[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.tortador.kcell
PROPS
