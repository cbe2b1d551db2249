#!/bin/bash
# aar-prep.sh TARGET_DIR main MANIFEST APP_RES_DIR   |   aar-prep.sh TARGET_DIR test
# Maven (dependency:copy-dependencies) has copied the AARs to TARGET_DIR/aar-files (main) or
# TARGET_DIR/test-aar-files (test). For each AAR: unzip it, put classes.jar (+ libs/*.jar) into
# target/classes (main) or target/test-classes (test). For main, run aapt over the app's res and all
# AARs' res (and the app's assets): R.java for the app and every AAR package, plus target/app.ap_ for Robolectric.
set -euo pipefail
for c in aapt unzip; do command -v $c >/dev/null || { echo "missing $c: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
T=$1 MODE=$2 MANIFEST=${3:-} APP_RES=${4:-}
if [ "$MODE" = main ]; then FILES=$T/aar-files OUT=$T/aars CLASSES=$T/classes
else FILES=$T/test-aar-files OUT=$T/test-aars CLASSES=$T/test-classes; fi
rm -rf "$OUT"; mkdir -p "$OUT" "$CLASSES"
res=() pkgs=()
shopt -s nullglob
for aar in "$FILES"/*.aar; do
  d=$OUT/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # com.bumptech.glide holds its R in src/main/java (joined, ids pinned by public.xml)
  [ -n "$p" ] && [ "$p" != com.bumptech.glide ] && pkgs+=("$p")
done
[ "$MODE" = main ] || exit 0
# AAR res are written for aapt2; make them digestible for Debian's aapt (v1):
#  <id name="x"/> -> <item type="id" name="x"/>;  no format= on re-declared android: attrs
find "$OUT"/*/res -path '*/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr[^>]*name="android:/s# format="[^"]*"##' {} +
# Debian's framework-res.apk is API 29; AARs re-declare newer android: attributes. Link against a tiny
# extra "android" package holding them, with the IDs of android.R.attr in android-all (API 35).
FWX=$T/aapt-fw-extra; mkdir -p "$FWX/res/values"
echo '<manifest package="android"/>' > "$FWX/AndroidManifest.xml"
cat > "$FWX/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
    <attr name="dataExtractionRules" format="reference"/>
    <public type="attr" name="dataExtractionRules" id="0x0101063e"/>
</resources>
XML
aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/fw-extra.apk"
# (with it, aapt warns "ResourceType W ... entry index beyond type entryCount": harmless, filtered below)
R=$T/generated-sources/r; mkdir -p "$R"
# The packages that hold an R.java in src/main/java (com.bp.xx.baipai, com.bp.xx.camera.*, ...) get no
# R from aapt: the manifest package's R goes to com.bp.xx.flavors, and the other app packages whose
# code names an R of its own are listed beside the AARs'.
pkgs+=(com.bp.xx.common com.bp.xx.album)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --custom-package com.bp.xx.flavors \
  -M "$MANIFEST" -I /usr/share/android-framework-res/framework-res.apk -I "$FWX/fw-extra.apk" \
  -S "$APP_RES" "${res[@]}" \
  $( [ -d "$APP_RES/../assets" ] && echo -A "$APP_RES/../assets" ) \
  --extra-packages "$extra" \
  -J "$R" -F "$T/app.ap_" 2>&1 | { grep -v '^ResourceType W' || true; }
# compile the R classes straight into target/classes: kotlinc and javac then just see them on the class path
find "$R" -name R.java > "$T/r-sources.txt"
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" @"$T/r-sources.txt"
