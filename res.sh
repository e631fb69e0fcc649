# Build step, run by pom.xml in target/: unzips each AAR it is given, puts the AAR's classes in
# classes/, then has aapt make R for the app and for each library with resources (in r/), and the
# resource apk that Robolectric reads.
set -e
rm -rf aar r && mkdir -p aar r classes assets
n=0 res="" pkgs=""
for a in "$@"; do
    n=$((n + 1)) && d=aar/$n
    unzip -qo "$a" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
    done
    if [ -s $d/R.txt ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
        pkgs=$pkgs:$p
        # androidx res clashes with the support library's; their R is made all the same.
        if [ -d $d/res ] && [ "${p#androidx.}" = "$p" ]; then res="$res -S $d/res"; fi
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    -J r -F resources.ap_ --extra-packages ${pkgs#:}
