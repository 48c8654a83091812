#!/bin/bash
# Puts the AARs' classes on the class path and makes R and the resource APK with aapt.
# Run by Maven in generate-sources: resources.sh <target dir>
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
X="$T/aars/x"; GEN="$T/generated-sources/r"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
RES=(); PKGS=()
for scope in main test; do
  [ "$scope" = main ] && OUT="$T/classes" || OUT="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    d="$X/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$OUT" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
    fi
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
      RES+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
cd "$B"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.apk"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.apk
android_custom_package=com.dallatec.comic
P
