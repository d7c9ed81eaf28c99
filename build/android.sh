#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# AAR classes onto the class path, aapt over the app's and the AARs' resources (R classes and the
# resource package Robolectric loads), merged assets, BuildConfig and Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.norlelin.paladin.coinafrique
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/generated-sources/buildconfig $T/assets

# 1. unpack each AAR once
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  # aapt (v1) reads neither aapt2's <id> tag nor a format on a framework attr; android:lStar
  # (API 31) is not in framework-res 29: core keeps its own lStar attr, aliased in R below
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  # ... nor an @id/ that a later line of the same file declares
  find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
done

# 2. classes.jar (and libs/*.jar) of each AAR into target/classes
stamp=$T/aar/.classes-stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aar -name classes.jar -newer $stamp)" ]; then
  for d in $T/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
  done
  touch $stamp
fi

# 3. resources: app res first (it wins), then each AAR's res; R for the app and every library package
res_args=(-S src/main/res)
packages=(butterknife com.facebook.login com.github.dhaval2404.imagepicker)
for d in $T/aar/*/; do
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res_args+=(-S "$d"res)
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -f "$d"R.txt ] && [ -s "$d"R.txt ] && packages+=("$p")
  [ -d "$d"assets ] && cp -r "$d"assets/. $T/assets/
  # libphonenumber's metadata also onto the class path, where its JVM loader reads it (the stand-in server)
  [ -d "$d"assets/io/michaelrocks ] && cp -r "$d"assets/io $T/classes/
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$APP\$" | sort -u | paste -sd:)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
  -A $T/assets -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's/^( *public static final int )(\w+)_lStar = (\w+);/&\n\1\2_android_lStar = \3;/' {} +

# 4. BuildConfig
mkdir -p $T/generated-sources/buildconfig/${APP//.//}
cat > $T/generated-sources/buildconfig/${APP//.//}/BuildConfig.java <<JAVA
package $APP;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $(grep -o 'versionCode="[0-9]*"' src/main/AndroidManifest.xml | cut -d'"' -f2);
  public static final String VERSION_NAME = "$(grep -o 'versionName="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)";
}
JAVA

# 5. where Robolectric finds the manifest, resources and assets
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=$APP
PROPS
