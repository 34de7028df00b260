#!/usr/bin/env bash
# Build step, run by Maven at generate-sources. Unpacks the AARs that Maven copied into target/aar
# (uCrop first rewritten to androidx by Jetify.java), puts their classes on the class path
# (target/classes), and links the app's res/ and assets/ with every AAR's res/ through Debian's aapt:
# R classes for the app and each AAR package, and target/resources.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aar
if [ ! -d $A/ucrop ]; then
  java -cp "$(cat $T/jetifier.classpath)" scripts/Jetify.java $A/ucrop.aar $A/ucrop.jetified
  mv $A/ucrop.jetified $A/ucrop.aar
fi
res=()
packages=()
for aar in $A/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    out=$T/classes
    [ "$(basename "$dir")" = monitor ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $out -x "META-INF/*" > /dev/null
    done
    # aapt v1 does not take <id name="..."/> in values.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
