#!/usr/bin/env bash
# Called by the pom (generate-sources): makes the R classes and the resource package with Debian's aapt,
# from src/main/res and the res folders of the AAR libraries, and writes the test config that points
# Robolectric at them.  $1: the framework-res.apk that aapt links against.
set -euo pipefail
framework=$1
t=target
# Each AAR (copied by the pom into target/aar/main and target/aar/test) opened beside itself.
for a in "$t"/aar/*/*.aar; do
  [ -d "${a%.aar}" ] || unzip -q -o "$a" -d "${a%.aar}"
done
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/generated-sources/r"
sdirs=()
pkgs=(uk.ixtalin.capp se.ixtalin.keys com.assaabloy.mobilekeys.api)
for d in "$t"/aar/main/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$t/aar-res/$n"
  sdirs+=(-S "$t/aar-res/$n")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)")
done
# aapt 1 reads three forms in the libraries' resources only after these rewrites.
find "$t/aar-res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr [^>]*name="android:([^"]*)"[^>]*/>#<attr name="android:\1"/>#g' {} +
find "$t/aar-res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${sdirs[@]}" -I "$framework" \
  -J "$t/generated-sources/r" --custom-package se.ixtalin.capp \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=se.ixtalin.capp
PROPS
