#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt v1 and generates the R classes
# for the app, every project package that uses an R, and every AAR package; puts the AARs'
# classes on the class paths; writes Robolectric's test_config.properties.
# Called by maven-antrun-plugin in generate-sources. $1 = project basedir, $2 = build dir (target)
set -euo pipefail
B=$1; T=$2; A=$T/aars
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# unpack each AAR; put classes.jar + libs/*.jar contents into target/classes
rm -rf $A; mkdir -p $A $T/classes
for f in $T/aar-files/*.aar $T/aar-files/*.jar; do
  [ -f $f ] || continue
  # a plain jar (copied here to be jetified) is taken as an AAR's classes.jar
  d=$A/$(basename ${f%.*}); mkdir -p $d; case $f in *.jar) cp $f $d/classes.jar;; *) (cd $d && jar xf $f);; esac
  # libraries still built on the support library get their references renamed to androidx
  case $(basename $f) in refresh-*|arouter-api-*|org.eclipse.paho.android.service-*) python3 "$(dirname "$0")"/jetify.py $d/classes.jar;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && jar xf $j); done
done
rm -rf $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA $T/classes/module-info.class
# drop config qualifiers that need attrs/resources newer than the API-29 framework (values-v31, color-v31, ...)
find $A -mindepth 3 -maxdepth 3 -type d -regextype egrep -regex '.*/res/[a-z]+(-.*)?-v(3[0-9])$' -exec rm -rf {} +
perl "$(dirname "$0")"/fixres.pl $A/*/res
S=(); P=(com.valralio.coremodel com.valralio.lib.common com.valralio.lib.network com.valralio.lib.pahomqtt
  com.valralio.lib.qt com.valralio.module.device com.valralio.module.model com.valralio.module.print
  com.valralio.module.user)
for d in $A/*/; do
  [ -d $d/res ] || continue
  S+=(-S $d/res)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M $B/src/main/AndroidManifest.xml -S $B/src/main/res "${S[@]}" \
  -I $FW --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
# android:lStar (API 31) is unknown to the API-29 framework-res that aapt reads, so fixres.pl drops it;
# androidx.core still reads ColorStateListItem_android_lStar: put the attribute back into the R classes
find $T/generated-sources/r -name R.java -exec perl -0pi -e '
  if (s/(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/$1$2, 0x01010647$3/) {
    my $n = () = $2 =~ /0x/g;
    s/(\n(\s*)public static final int ColorStateListItem_alpha = \d+;)/$1\n$2public static final int ColorStateListItem_android_lStar = $n;/;
  }' {} +
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.valralio.printer
P
