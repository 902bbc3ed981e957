#!/usr/bin/env bash
# Link app + AAR resources with aapt v1 against the API 29 framework-res.apk, generate R.java for
# the app and every library package, and write Robolectric's com/android/tools/test_config.properties.
# usage: aapt-build.sh <app basedir> <app build dir> <unpacked AARs dir>
set -euo pipefail
BASE=$1
T=$2
X=$3                                   # one folder per unpacked AAR (from unpack-aars.sh)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/r             # R.java files (a source root)
OUT=$T/res-out                         # resources.ap_
IDS=$T/res-ids                         # ids.xml: every @+id/... declared up front
PUB=$T/res-public                      # public.xml: the ids that the checked-in R.java names
RJAVA=$BASE/src/main/java/com/selviro/aosheng/R.java
TEXTRA=$T/test-extra-classpath         # test_config.properties + test-only AAR classes (surefire additionalClasspathElements)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$GEN" "$OUT" "$IDS/values" "$PUB/values" "$TEXTRA/com/android/tools"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RES=(-S "$APPRES")                     # first -S wins on conflicts
PKGS=()
for d in "$X"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  # library code was compiled against <its package>.R whenever its R.txt is non-empty
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done

# aapt v1 cannot resolve a forward @id/x to an @+id/x declared later in the same layout (aapt2 can):
# declare every @+id used anywhere.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APPRES" "$X"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"
RES+=(-S "$IDS")

# The checked-in R.java is compiled as it is: pin each id it names (every type but attr, which aapt v1
# only gives type 0x01), so aapt fails on a resource that R.java names and res/ lacks.
# Style names: R.java's Theme_EmptyAndroidProject is the style Theme.EmptyAndroidProject.
awk '
  /public static final class [a-z]+ \{/ { t = $5 }
  /public static final int [A-Za-z0-9_]+ = 0x/ && t != "attr" {
    n = $5; v = $7; sub(/;$/, "", v)
    if (t == "style") while (match(n, /_[A-Z]/)) n = substr(n, 1, RSTART - 1) "." substr(n, RSTART + 1)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, v
  }' "$RJAVA" > "$PUB/public.body"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$PUB/public.body"; echo '</resources>'; } > "$PUB/values/public.xml"
rm -f "$PUB/public.body"
RES+=(-S "$PUB")
PKGS+=(com.i56s.ktlib)

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETARGS=(); if [ -d "$ASSETS" ]; then ASSETARGS=(-A "$ASSETS"); fi

CMD=(aapt package -f -m --auto-add-overlay
     -M "$MANIFEST" "${RES[@]}" "${ASSETARGS[@]}"
     -I "$FW"
     --extra-packages "$EXTRA"
     -J "$GEN" -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${CMD[@]}"
rm -f "$GEN/${APP_PKG//.//}/R.java"     # the checked-in R.java stands for the app's own package
echo "[aapt-build] $(( ${#RES[@]} / 2 )) -S dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages -> $OUT/resources.ap_ ($(find "$GEN" -name R.java | wc -l) R.java)"

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys
cat > "$TEXTRA/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
