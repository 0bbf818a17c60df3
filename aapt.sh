#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test-only ones into target/test-classes)
# and runs Debian's aapt: R.java for the app and every library with an R.txt, and the resource apk.
set -euo pipefail
base=$1; out=$2
IFS=':' read -r -a MAIN <<< "$(cat "$out/aars-main.txt")"
IFS=':' read -r -a ALL <<< "$(cat "$out/aars-all.txt")"
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/res-apk"
S=(); PKGS=()
for f in "${ALL[@]}"; do
  n=$(basename "$f" .aar); d=$out/aar/$n; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  dest=$out/test-classes; is_main=0
  for m in "${MAIN[@]}"; do [ "$m" = "$f" ] && { dest=$out/classes; is_main=1; }; done
  [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar" && rm -rf META-INF)
  if [ $is_main = 1 ] && [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && S+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${S[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$out/generated-sources/r" -F "$out/res-apk/resources.ap_" \
  > "$out/aapt.log" 2>&1 || { cat "$out/aapt.log"; exit 1; }
