#!/usr/bin/env bash
# Generates R.java (app + every AAR package that ships res/) and the binary resource APK
# with Debian's aapt (v1).  Called by exec-maven-plugin in generate-sources.
# Usage: aapt.sh <basedir> <aarDir> <rJavaDir> <resourceApk> <frameworkResApk>
set -euo pipefail
base=$1 aars=$2 gen=$3 apk=$4 fw=$5

S_ARGS=(-S "$base/src/main/res")   # first -S wins on a clash: the app overrides libraries
A_ARGS=()
[ -d "$base/src/main/assets" ] && A_ARGS+=(-A "$base/src/main/assets")
PKGS=()
# every exploded AAR root is a directory holding AndroidManifest.xml (repository layout, sorted)
while IFS= read -r man; do
  d=${man%/AndroidManifest.xml}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    # the library's classes read <its manifest package>.R : generate one there too
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -n1)")
  fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
    A_ARGS+=(-A "$d/assets")
  fi
done < <(find "$aars" -name AndroidManifest.xml | LC_ALL=C sort)

X_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then X_ARGS=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
set -x
# --min/--target-sdk-version only apply when the manifest has no <uses-sdk> (the manifest wins)
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  --min-sdk-version 15 --target-sdk-version 28 \
  -M "$base/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$fw" \
  -J "$gen" \
  "${X_ARGS[@]}" \
  -F "$apk"
# the app's archive as a phone has it installed: signed (v1, JAR signing) with a key made now, in app.apk;
# the same signed with another key, in other.apk (an archive not from the app's maker)
for key in app other; do
  rm -f "${apk%/*}/$key.p12"
  keytool -genkeypair -keystore "${apk%/*}/$key.p12" -storepass android -alias "$key" -keyalg RSA -dname "CN=$key" -validity 10000
  cp "$apk" "${apk%/*}/$key.apk"
  jarsigner -keystore "${apk%/*}/$key.p12" -storepass android "${apk%/*}/$key.apk" "$key"
done
