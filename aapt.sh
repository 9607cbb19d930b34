#!/usr/bin/env bash
# The Android resource step, run by the pom: unpacks the libraries' aars (classes into target/classes),
# makes their res readable by aapt 1, then compiles src/main/res with them into target/resources.ap_
# and the libraries' R classes. The app's own R classes stand in src/main/java.
set -euo pipefail
cd "$(dirname "$0")/target"
gen=generated-sources/aapt
rm -rf aar "$gen" && mkdir -p aar "$gen" classes
res=() packages=()
for a in aars/*.aar; do
    d=aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$d/res")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -J "$gen" -F resources.ap_
rm "$gen/com/example/mobilebanking/R.java" "$gen/androidx/lifecycle/runtime/R.java"
