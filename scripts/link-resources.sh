#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (target/aar/*/res) by Debian's aapt2,
# against the Android 10 framework-res.apk: writes R for the app and for every library package
# (target/generated-sources/r), the resource package that Robolectric loads (target/resources.ap_)
# and the test_config.properties that points Robolectric at it.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
flat="$target/flat"
mkdir -p "$flat"

# maven-dependency-plugin copies each AAR into target/aar/<artifactId>/; unpack it there.
for file in "$target"/aar/*/*.aar; do
  dir=$(dirname "$file")
  [ "$file" -nt "$dir/AndroidManifest.xml" ] || continue
  rm -rf "$dir/res" "$dir/classes.jar" "$dir/libs"
  (cd "$dir" && jar xf "$file")
  # jar keeps the entries' old dates: mark the classes as new for the extraction below.
  find "$dir" -name '*.jar' -exec touch {} +
done

# Maven puts no AAR on a class path: their classes go where javac and the tests look first,
# extracted again only when an AAR was unpacked since the last time.
mkdir -p "$target/classes"
stamp="$target/classes/.aar-classes"
for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
  [ -f "$jar" ] && [ "$jar" -nt "$stamp" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
done
touch "$stamp"

# Each resource folder is compiled once to flat files; the libraries are overlays, the app last.
overlays=()
packages=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    [ "$flat/$name.zip" -nt "$aar/AndroidManifest.xml" ] || aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=(--extra-packages "$pkg")
done
# Library packages whose code reads its own R but whose AAR the build does not take.
for pkg in $(cat "$base/scripts/r-packages.txt"); do
  packages+=(--extra-packages "$pkg")
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"

# R is written beside, then swapped in whole, so that javac never sees a half-written folder.
rm -rf "$gen.new" && mkdir -p "$gen.new"
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${overlays[@]}" -R "$flat/app.zip" -A "$base/src/main/assets" --java "$gen.new" "${packages[@]}" \
  -o "$target/resources.ap_"
rm -rf "$gen" && mv "$gen.new" "$gen"

config="$target/robolectric/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garvivan.forum
PROPS
