#!/usr/bin/env bash
# Compiles the app (run by exec-maven-plugin in the compile phase): Kotlin first, with the Kotlin CLI
# compiler and the kotlin-android-extensions plugin (synthetic views, @Parcelize), reading the Java
# sources beside it; then javac over the Java sources with Kotlin's output on the class path.
# Files listed in build/left-out.txt are not compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=com.norlelin.paladin.coinafrique
OUT=$T/app-classes
rm -rf $OUT && mkdir -p $OUT
CP="$(tr ':' '\n' < $T/classpath.txt | grep -v '\.aar$' | paste -sd:):$T/classes:$OUT"
GEN=($T/generated-sources/r $T/generated-sources/buildconfig)

awk '!/^[[:space:]]*#/ && NF {print $1}' build/left-out.txt | sort -u > $T/left-out.paths
find src/main/java $(ls -d stubs 2>/dev/null) -name '*.kt' -o -name '*.java' | sort \
  | comm -23 - $T/left-out.paths > $T/sources.txt
grep '\.kt$' $T/sources.txt > $T/kotlin-sources.txt || true
grep '\.java$' $T/sources.txt > $T/java-sources.txt || true
find "${GEN[@]}" -name '*.java' >> $T/java-sources.txt

KC=$T/kotlinc
{
  echo -no-stdlib; echo -no-reflect; echo -jvm-target; echo 11
  echo -Xskip-metadata-version-check; echo -nowarn
  # android-all keeps the platform's @Nullable marks, which the SDK's android.jar only hints at;
  # the libraries' androidx marks were warnings for the Kotlin the code was written with
  echo -Xnullability-annotations=@android.annotation:warn
  echo -Xnullability-annotations=@androidx.annotation:warn
  echo -classpath; echo "$CP"
  echo -d; echo $OUT
  echo "-Xplugin=$(ls $KC/kotlin-android-extensions-*.jar)"
  echo -P; echo "plugin:org.jetbrains.kotlin.android:package=$APP"
  echo -P; echo "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res"
  echo -P; echo "plugin:org.jetbrains.kotlin.android:experimental=true"
  cat $T/kotlin-sources.txt $T/java-sources.txt
} > $T/kotlinc.args
java -Xmx4g -cp "$(ls $KC/*.jar | grep -v android-extensions | paste -sd:)" \
  org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @$T/kotlinc.args

LOMBOK=$(tr ':' '\n' < $T/classpath.txt | grep '/lombok-')
javac -nowarn -encoding UTF-8 --release 11 -cp "$CP" -processorpath "$LOMBOK" -Xmaxerrs 100000 \
  -d $OUT @$T/java-sources.txt
# data files that live beside the stand-in sources
(cd stubs && find . -type f ! -name '*.java' ! -name '*.kt' -exec cp --parents {} ../$OUT/ \;)
cp -r $OUT/. $T/classes/
