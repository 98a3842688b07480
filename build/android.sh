#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aars.txt lists onto the
# classpath, makes R (for the app and each library package) and the resource package with
# Debian's aapt, and writes the config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

res_dirs=()
packages=()
IFS=: read -r -a aars < $t/aars.txt || true
for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    # Test-only AARs (Robolectric's androidx.test) go onto the test classpath alone.
    classes=$t/classes
    [[ $aar == */androidx/test/* ]] && classes=$t/test-classes
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$classes" >/dev/null 2>&1
        done
        if [ -d "$dir/res" ]; then
            # aapt1 reads neither <id> in values, a format on a redefined android: attribute,
            # nor a plain @id/ reference to an id that no file declares with @+id/.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec \
                perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                             s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
    fi
    [[ $classes == $t/test-classes ]] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
    -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.project.emlenotes
EOF
