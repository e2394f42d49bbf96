#!/usr/bin/env bash
# Maven's generate-sources step: Debian's aapt makes R for the app's package and each library's,
# and the resource apk (with the assets) that Robolectric runs the screens on. The AARs that Maven
# copied to target/aar/main and target/aar/test are unzipped; their classes go onto the class paths.
set -euo pipefail
base=$1
target=$base/target
package=com.islamic.general.knowledge.urdu
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar/unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  for aar in "$target"/aar/"$scope"/*/*.aar; do
    # the test scope's copy holds the main scope's AARs too
    [ "$scope" = test ] && [ -d "$target/aar/main/$(basename "$(dirname "$aar")")" ] && continue
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt 10 reads neither <id name="x"/> nor the attribute android:lStar, which Android 10 lacks.
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I "$framework" --custom-package "$package" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPERTIES
