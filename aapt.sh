#!/usr/bin/env bash
# Run by the Maven build (generate-sources) in target/: unpacks the AARs that target/aars holds,
# their classes into classes/ (test-classes/ for those only the tests use), and makes R.java and
# the resource apk with Debian's aapt, then Robolectric's test_config.properties.
# Usage: aapt.sh <project dir> <framework-res.apk>
set -e
base=$1
rm -rf aar gen
mkdir -p aar gen classes test-classes/com/android/tools
res=()
packages=
for kind in main test; do
  for f in aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    target=classes
    [ $kind = test ] && target=test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $target -x 'META-INF/*'
    if [ $kind = main ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" -J gen -F resources.ap_ \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "${packages#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=just.caller.soundeffectdj\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
