#!/usr/bin/env bash
# Prepares the Android side of the build for Maven (called by the pom in generate-sources):
#  1. installs Debian's aapt and framework-res.apk if missing,
#  2. unpacks every AAR that the pom copied to target/aar/{main,test}, and puts the classes of
#     its classes.jar (and libs/*.jar) on the class path,
#  3. runs aapt: R.java for the app + every AAR package, and a resources apk,
#  4. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-res.sh <project basedir> <build dir> <app package>
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml

# 1. tools
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get install -y -qq aapt android-framework-res \
    || { $SUDO apt-get update -qq && $SUDO apt-get install -y -qq aapt android-framework-res; }
fi

# 2. unpack each copied .aar into a folder of its own, then put its classes.jar (and libs/*.jar)
#    on the class path: main AARs -> target/classes (javac sees them), test AARs -> own dir
unpack_aars() { # <dir with .aar files> <dest for classes>
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$T/assets"
unpack_aars "$T/aar/main" "$T/classes"
unpack_aars "$T/aar/test" "$T/aar-test-classes"

# 3. aapt: app res first (highest priority), then every AAR's res as overlays
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for a in "$T"/aar/main/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}/
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES_ARGS+=(-S "${d}res"); fi
  pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# the maker's own library (src/main/java/com/youcheng/publiclibrary) keeps its resources in src/main/res
PKGS+=(com.youcheng.publiclibrary)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"

# 4. Robolectric's build-system config (read from the test class path)
CFG=$T/robolectric-config/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#PKGS[@]} AARs; R classes for $APP_PKG:$EXTRA"
