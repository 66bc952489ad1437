#!/usr/bin/env bash
# Run by Maven at `initialize`. Maven puts no AAR on a class path and no AAR ships its R class, so this
# unpacks each AAR's classes.jar (and libs/*.jar) onto the class path, then runs Debian's aapt over the
# app's res/ and every AAR's res/: it writes R for the app and for each library package, and the
# resources file Robolectric reads (named in test_config.properties).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/src" "$T/generated-sources/r" "$T/aar-res"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res" "$T/aar-x"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
  dest=$T/classes
  case $name in androidx.test.monitor-*) dest=$T/test-classes ;; esac
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    touch "$dest/.aar-$name"
  fi
  [ "$dest" = "$T/classes" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  # the support library's resources are AndroidX core's under its old package: its R is written from those
  case $name in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt (API 29) rejects some resources as they come: patch a copy
    cp -r "$dir/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/android:lStar/d' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$T/aar-res/$name")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.prironor.sdjk | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.prironor.sdjk
PROPS
