#!/usr/bin/env bash
# Maven puts no AAR on a class path and builds no Android resources: this unpacks the AARs that
# maven-dependency-plugin copied, expands their classes onto the class path, and runs Debian's
# aapt (v1) to write R (for the app's packages and each AAR's) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/aar-classes" "$T/test-aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-classes" "$T/test-aar-classes" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
packages=app:app.card.core:app.fare.core:us.renlavex.myfarebot
resources=()
unpack() { # $1 = AAR folder, $2 = where its classes go
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        if [ "$1" = "$T/test-aars" ] && [ -f "$T/aars/$(basename "$aar")" ]; then continue; fi
        dir="$T/aar/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 rejects <id name="x"/>, which newer AARs use.
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
            resources+=(-S "$dir/res")
        fi
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    done
}
unpack "$T/aars" "$T/aar-classes"
unpack "$T/test-aars" "$T/test-aar-classes"
cp -r "$T/aar-classes/." "$T/classes/"
cp -r "$T/test-aar-classes/." "$T/test-classes/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools" "$T/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=us.renlavex.checkezlink
PROPS
