# Packs src/main/res under R.java's ids; unpacks androidx.test:monitor.
set -e
cd target
awk -F'[ =;]+' '/ class /{t=$6} / int /{print "com.welmetra.ohseira:" t "/" $5 " = " $6}' ../src/main/java/com/welmetra/ohseira/R.java >ids.txt
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I "$1"/org/robolectric/android-all/14-*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt -o app.apk res.zip
jar xf "$1"/androidx/test/monitor/*/*.aar classes.jar
cd test-classes
jar xf ../classes.jar
