#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go
# into target/classes (test ones into target/test-classes), their res/ is linked with the app's
# src/main/res by Debian's aapt against API 29's framework-res.apk. aapt writes R.java (final ids)
# for the app and for each library whose classes use their own R, and target/resources.ap_, which
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"

unpack() { # $1 = aar, $2 = classes folder
  local name dir
  name=$(basename "$1" .aar); dir=$x/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>&1 | grep -v "^caution: excluded" || true; }
  done
  return 0
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

resargs=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar; do
  dir=$x/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "$dir"/res/*-v31
    # aapt v1 cannot read some newer resource forms: rewrite them to forms it reads
    find "$dir/res" -name '*.xml' -path "$dir/res/values*" -exec perl -pi -e \
      's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g; s{<dimen name="([^"]+)">\s*(-?[0-9.]+%)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g' {} +
    find "$dir/res" -name '*.xml' ! -path "$dir/res/values*" -exec perl -pi -e 's#="\@id/#="\@+id/#g' {} +
    resargs+=(-S "$dir/res")
  fi
  # an R is needed for each library whose classes refer to their own R
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${resargs[@]}" -A "$target/assets" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 34
