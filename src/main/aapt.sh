#!/bin/sh
# Makes R (com.priretec.xj.R and each library package's R) and the binary resources with Debian's aapt.
# $1: the unpacked AARs, $2: framework-res.apk, $3: the build directory
set -e
aars=$1; framework=$2; out=$3
set -- -M src/main/AndroidManifest.xml -S src/main/res
extra=""
for d in "$aars"/*/; do
    [ -d "$d/res" ] || continue
    set -- "$@" -S "$d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    extra="$extra${extra:+:}$pkg"
done
aapt package -f -m --auto-add-overlay "$@" -I "$framework" -J "$out/generated-sources/r" \
    --extra-packages "com.mc.view:$extra" -F "$out/resources.ap_"
