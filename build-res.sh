#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt2 (run by Maven in generate-sources): unpacks the AARs
# listed in target/aars.txt (their classes into target/classes, their res/ compiled), links them and
# src/main/res into target/app.apk at the numbers of the committed R.java, compiles the libraries'
# R classes, and points Robolectric at the apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target W=target/aar
rm -rf $W $T/gen-r
mkdir -p $W $T/classes $T/gen-r $T/test-classes/com/android/tools
res=() pkgs=()
IFS=: read -ra aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
    d=$W/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        aapt2 compile --dir "$d/res" -o "$d.zip"
        res=(-R "$d.zip" "${res[@]}")   # reverse Maven order: dependencies first
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# R.java's numbers, one line a field: com.example.maf:layout/activity_main = 0x7f0c001d
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
                           printf "com.example.maf:%s/%s = 0x%08x\n", type, name, $6 }' \
    src/main/java/com/example/maf/R.java > $T/stable-ids.txt

aapt2 compile --dir src/main/res -o $W/app.zip
aapt2 link -o $T/app.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${res[@]}" -R $W/app.zip \
    --stable-ids $T/stable-ids.txt --java $T/gen-r --non-final-ids \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm $T/gen-r/com/example/maf/R.java   # the committed R.java stays the app's R
javac -nowarn -d $T/classes $(find $T/gen-r -name '*.java')

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.example.maf
EOF
