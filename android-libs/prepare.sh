#!/usr/bin/env bash
# Unpacks the AARs and jars that Maven copied into target/libs, merges their classes into target/classes,
# and runs Debian's aapt over the app's resources and every AAR's, which gives R for each package and
# the resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/.." && pwd)
target="$here/target"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"
res_args=() packages=()
for lib in "$target"/libs/*; do
  name=$(basename "$lib")
  case "$name" in
    *.aar)
      dir="$target/aars/${name%.aar}"
      mkdir -p "$dir" && unzip -qq -o "$lib" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # unzip exits 1 on warnings only, such as a resource-only library's empty classes.jar.
        [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" || [ $? -eq 1 ]; }
      done
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      ;;
    *.jar) unzip -qq -o "$lib" -d "$target/classes" ;;
  esac
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
# The code reads some app resources through com.karumi.dexter.R: that package gets the app's ids too.
packages+=(com.karumi.dexter)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.ixratia.flower.photo.frame.app
PROPS
