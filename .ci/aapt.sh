#!/bin/sh
# Makes R.java and the resource package with Debian's aapt. $1 is the Maven build directory.
# Each AAR in $1/aar is unpacked; its classes go to $1/classes and its resources join the link.
set -e
out=${1:-target}
mkdir -p "$out/generated-sources/r" "$out/classes"
res_args=""
packages=""
for aar in "$out"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args="$res_args -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$pkg"
  fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $assets $res_args -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -F "$out/resources.ap_"
