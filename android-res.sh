#!/usr/bin/env bash
# Run by exec-maven-plugin after dependency:build-classpath wrote target/aars-{main,all}.txt. Unpacks the AARs
# (classes -> target/classes, test-only ones -> target/test-classes), links all res with aapt2 into
# target/resources.ap_ + R.java, writes Robolectric's com/android/tools/test_config.properties, and makes the
# back-end stand-in's certificate, trust store and the test JVM's hosts file in target/stub.
set -euo pipefail
T=target
IP=${1:-127.0.0.1}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar $T/flat $T/generated-sources/r
mkdir -p $T/aar $T/flat $T/generated-sources/r $T/classes $T/test-classes/com/android/tools $T/stub
for f in main all; do { tr : '\n' < $T/aars-$f.txt; echo; } | grep . > $T/aar/$f.lst; done

# picasso and ratingdialog use the old support library: rename what they use (Gradle's jetifier did this)
cat > $T/aar/jetify.rules <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.media.ExifInterface androidx.exifinterface.media.ExifInterface
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.graphics.drawable.DrawableCompat androidx.core.graphics.drawable.DrawableCompat
rule android.support.v7.app.AppCompatDialog androidx.appcompat.app.AppCompatDialog
RULES

overlays=() assets=()
# Maven lists a library before its dependencies; reversed, dependents' overlays win
for aar in $(tac $T/aar/all.lst); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  case $d in */picasso-*|*/ratingdialog-*)
    java -cp "$T/jarjar/*" org.pantsbuild.jarjar.Main process $T/aar/jetify.rules "$d/classes.jar" "$d/jetified.jar"
    mv "$d/jetified.jar" "$d/classes.jar" ;;
  esac
  if grep -qxF "$aar" $T/aar/main.lst; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o $T/flat/${d##*/}.zip
    overlays+=(-R $T/flat/${d##*/}.zip)
  fi
  if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then assets+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    cat "$d/R.txt" >> $T/aar/R-$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml").txt
  fi
done

aapt2 compile --dir src/main/res -o $T/flat/app.zip
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
aapt2 link -o $T/resources.ap_ -I "$FW" --manifest src/main/AndroidManifest.xml "${assets[@]}" \
  --auto-add-overlay "${overlays[@]}" -R $T/flat/app.zip \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt

# each library's R: the symbols of its R.txt with their final values (as AGP does)
for f in $T/aar/R-*.txt; do
  pkg=${f##*/R-}; pkg=${pkg%.txt}; mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg=$pkg '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; val[k] = substr($0, 4); next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/R.txt $f > $T/generated-sources/r/${pkg//.//}/R.java
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.melnofen.hotstarlivecricket
PROPS

# the back-end stand-in (stubs/backend) answers for the app's fixed hosts: the test JVM resolves them here
hosts="cricket-api.example media-api.example apps-backend.example"
printf '127.0.0.1 localhost\n%s %s\n' "$IP" "$hosts" > $T/stub/hosts
if [ ! -f $T/stub/trust.p12 ]; then
  ks=(-storetype PKCS12 -storepass changeit -alias stub)
  keytool -genkeypair -keystore $T/stub/server.p12 "${ks[@]}" -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=stub.example -ext "SAN=dns:${hosts// /,dns:},dns:localhost,ip:$IP" 2>/dev/null
  keytool -exportcert -keystore $T/stub/server.p12 "${ks[@]}" -rfc -file $T/stub/stub.pem
  keytool -importcert -noprompt -keystore $T/stub/trust.p12 "${ks[@]}" -file $T/stub/stub.pem >/dev/null
fi
