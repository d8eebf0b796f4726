#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the served AARs (classes onto target/classes, res into the aapt run), compiles src/main/res with
# Debian's aapt into R for every module package and into the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.torsaro.weibao.lib_base:com.torsaro.weibao.module_task:com.torsaro.weibao.module_mine:com.torsaro.weibao.module_global:com.torsaro.weibao.module_module_alarm:com.torsaro.weibao.message:com.torsaro.weibao.lib_network:com.torsaro.common:com.mivanor.lib_im"

mkdir -p "$T/aar" "$T/aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_dirs=()
packages="$APP_PACKAGES"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/aar-classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name> in values nor a format on android: attrs inside a styleable
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$dir/res" | sed 's#@+id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$dir/res/values/zz_forward_ids.xml"
      fi
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
rm -rf "$T/aar-classes/META-INF/MANIFEST.MF" "$T/aar-classes/module-info.class" "$T/aar-classes/META-INF/versions"
# Every build starts from the AAR classes alone, so no class of an earlier build stands in for a source that is gone
rm -rf "$T/classes"; cp -a "$T/aar-classes" "$T/classes"

# ARouter (api and route processor) is built against the old support library: jetify it as the Android Gradle
# plugin does (support-library class names -> androidx), the api's classes in place, the processor into the jar kapt runs
python3 build/jetify.py "$T/classes/com/alibaba/android/arouter"
python3 build/jetify.py "$T/processors/arouter-compiler-1.5.2.jar" "$T/processors/arouter-compiler-1.5.2-jetified.jar"

# Native libraries the app loads, as plain stand-ins (stubs/native; surefire's java.library.path points here)
java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p "$T/native"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" -o "$T/native/libZLPlayer4J.so" stubs/native/zlplayer4j.c

# The app's own @+id names, declared first so that forward @id references resolve
mkdir -p "$T/app-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#' || true
  echo '</resources>'; } > "$T/app-ids/values/app_forward_ids.xml"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S "$T/app-ids" "${res_dirs[@]}" \
  -A src/main/assets -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages"

# ButterKnife's R2: a copy of the module's R
mine="$T/generated-sources/r/com/torsaro/weibao/module_mine"
sed -e 's/public final class R {/public final class R2 {/' "$mine/R.java" > "$mine/R2.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.torsaro.weibao
PROPS
