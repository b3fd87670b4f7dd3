#!/usr/bin/env bash
# Builds R.java (app package and each library package) and the resources apk that Robolectric
# loads, with Debian's aapt against Debian's framework-res.apk.
# Usage: aapt.sh ROOT R_DIR APK   (the aars' resources are read from android-libs/target/aar-res)
set -euo pipefail
root=$1 out=$2 apk=$3
aarres=${AAR_RES:-$root/android-libs/target/aar-res}
mkdir -p "$out"
args=()
for d in "$aarres"/*/; do args+=(-S "${d%/}"); done
pkgs=$(grep -v '^com.pelnelio.tatapower$' "$aarres/packages.txt" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${args[@]}" \
  -J "$out" --extra-packages "$pkgs:com.karumi.dexter:com.google.mlkit.vision.demo" \
  -F "$apk"
