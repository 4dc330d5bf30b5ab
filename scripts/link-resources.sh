#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (target/aar/*/res) by Debian's aapt,
# against the Android 10 framework-res.apk: writes R for the app and for every library package
# (target/generated-sources/r), the resource package that Robolectric loads (target/resources.ap_)
# and the test_config.properties that points Robolectric at it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"

# maven-dependency-plugin copies each AAR into target/aar/<artifactId>/; unpack it there.
for file in "$target"/aar/*/*.aar; do
  dir=$(dirname "$file")
  [ "$file" -nt "$dir/AndroidManifest.xml" ] || continue
  rm -rf "$dir/res" "$dir/classes.jar" "$dir/libs"
  (cd "$dir" && jar xf "$file")
  # aapt2's <id name=".."/> is <item type="id" name=".."/> to Debian's aapt.
  [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' "$dir"/res/values*/*.xml
done

# Maven puts no AAR on a class path: their classes go where javac and the tests look first.
mkdir -p "$target/classes"
for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
  [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
done

res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Library packages whose code reads its own R but whose AAR the build does not take.
packages+=($(cat "$base/scripts/r-packages.txt"))

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

config="$target/robolectric/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garvivan.forum
PROPS
