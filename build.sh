#!/bin/sh
set -e
npm ci -s
mkdir -p build/aar build/gen build/assets build/com/android/tools
cd build
[ -f ivy-2.5.2.jar ] || mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=.
java -jar ivy-2.5.2.jar -warn -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]' -types jar aar bundle
C=../node_modules/@capacitor/android/capacitor/src/main
S= P=
for a in lib/*.aar; do
  n=aar/${a#lib/}
  unzip -qo $a -d $n
  cp $n/classes.jar ${a%.aar}.jar
  [ ! -d $n/res ] || S="$S -S $n/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/g' $(grep -rl '<id name=' aar)
cp -r $C/assets/. ../src/main/assets/. assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S \
  -I lib/android-all-*.jar -A assets -F res.ap_ -J gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
echo android_resource_apk=res.ap_ > com/android/tools/test_config.properties
javac -nowarn -d classes -cp 'lib/*' $(find ../src $C/java gen -name '*.java')
java -cp '.:classes:lib/*' org.junit.runner.JUnitCore com.mividor.app.MainActivityTest
