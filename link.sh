# Does what Maven can't: puts the AARs' classes in target/classes and links all resources with aapt.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
A=target/aar
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$A
mkdir -p target/classes target/generated-sources/r
res="-S $C/res"
pkgs=com.getcapacitor.android
for f in $A/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  [ ! -f $d/res/values/values.xml ] || sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml $res -A $C/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages $pkgs
rm target/generated-sources/r/com/velnevex/app/R.java
