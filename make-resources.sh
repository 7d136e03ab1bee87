#!/usr/bin/env bash
# Run by the build in target/: unpacks each AAR, puts its classes where javac and the tests see
# them, and makes R and the resource package for the app and every library with one aapt run.
# Arguments: the project's folder, then framework-res.apk.
set -e
base=$1
mkdir -p classes generated-sources/r
res=()
pkgs=()
for aar in aars/*.aar; do
  d=aar/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$2" -J generated-sources/r -F resources.ap_
