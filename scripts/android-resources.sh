#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# <target>/aars, puts their classes on the class path, and has Debian's aapt make R.java for the app and
# every library package plus the resource APK that Robolectric reads.
# Usage: scripts/android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1
FRAMEWORK=$2
APP_PKG=com.milavio.onlinejobs

mkdir -p "$T/classes" "$T/deps" "$T/test-classes" "$T/generated-sources/r" "$T/generated-res/values" "$T/assets"

# 1. Unpack each AAR once; its classes.jar and libs/*.jar go to $T/deps and the output folder.
for aar in "$T"/aars/*/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # aapt 1 reads <id name=".."/> only as <item type="id"/>, and no format on android: attributes.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/deps" -x 'META-INF/*'
  done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
done
cp -r "$T/deps/." "$T/classes/"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"

# 2. Every id of the AARs declared up front, since aapt 1 rejects forward @id references in their layouts.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  cat "$T"/aars/*/*/R.txt 2>/dev/null | awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > "$T/generated-res/values/aar-ids.xml"

# 3. aapt: the app's res first (the first -S wins), then the ids, then each AAR's res.
args=(-S src/main/res -S "$T/generated-res")
pkgs=()
for dir in "$T"/aars/*/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v "^$APP_PKG\$" | paste -sd:)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${args[@]}" \
  -A "$T/assets" -J "$T/generated-sources/r" -F "$T/res.apk" --extra-packages "$extra"

# 4. Robolectric finds the compiled resources through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/res.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$APP_PKG
EOF
