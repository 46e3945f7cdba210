#!/usr/bin/env bash
# Does the part of Android's build that Maven lacks: unpacks each AAR (classes into
# target/classes, resources beside), then has aapt make R for the app and every AAR package
# and the resource table that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r"
res_args=() pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(androidx.databinding.library)
extra=$(IFS=:; echo "${pkgs[*]}")
# made in a scratch folder and put in place only where changed, so that a build with nothing new
# recompiles nothing and leaves the files of a start that is running alone
new="$T/aapt-out"
rm -rf "$new" && mkdir -p "$new/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$new/r" --extra-packages "$extra" -F "$new/resources.ap_"
cmp -s "$new/resources.ap_" "$T/resources.ap_" || mv "$new/resources.ap_" "$T/resources.ap_"
(cd "$new/r" && find . -type f) | while read -r f; do
  cmp -s "$new/r/$f" "$T/generated-sources/r/$f" || install -D "$new/r/$f" "$T/generated-sources/r/$f"
done
