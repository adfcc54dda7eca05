#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar: unpacks them, puts their classes
# on the class path, merges their assets with the app's, runs aapt for the app and every library
# package that has resources, and tells Robolectric where the app is.
set -euo pipefail
top=$(pwd)
t="$top/target"
rm -rf "$t/generated-sources/r" "$t/assets"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/assets" "$t/test-classes/com/android/tools"

res=(); pkgs=()
for a in "$t"/aar/*.aar; do
    d="${a%.aar}"
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'; done
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
cp -r src/main/assets/. "$t/assets/"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=id.delta.flatlogomaker
PROPS
