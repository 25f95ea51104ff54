#!/usr/bin/env bash
# Maven calls this at generate-sources (see pom.xml): unpacks the AARs that Maven copied,
# mends what Debian's aapt (v1) rejects in them, makes R for the app's module packages and the
# libraries with Debian's aapt, and writes the config by which Robolectric finds the app.
set -euo pipefail
build=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$build/aars x=$build/aars/x classes=$build/aar-classes

if [ ! -e "$x/.done" ] || [ -n "$(find "$aars" -maxdepth 1 -name '*.aar' -newer "$x/.done")" ]; then
  rm -rf "$x" "$classes"; mkdir -p "$x" "$classes"
  for f in "$aars"/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$x/$n"; unzip -qo "$f" -d "$x/$n"
    # arouter-api's and refresh-layout-kernel's classes are renamed to AndroidX by jarjar in the pom
    case $n in arouter-api-*|refresh-layout-kernel-*) continue;; esac
    for j in "$x/$n"/classes.jar "$x/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; done
  done
  # aapt v1 rejects three AAPT2-era forms
  find "$x" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$x"/constraintlayout-*/res/values/values.xml
  for f in "$x"/material-*/res/layout*/*.xml; do
    perl -0pi -e 'my %seen; s{\@(\+?)id/([A-Za-z0-9_]+)}{ if ($1) { $seen{$2}=1; "\@+id/$2" } elsif (!$seen{$2}) { $seen{$2}=1; "\@+id/$2" } else { "\@id/$2" } }ge' "$f"
  done
  touch "$x/.done"
fi

# resources: the app's, then each library's, dependents before their dependencies
res=(-S "$root/src/main/res")
for n in material utilcodex refresh-layout-kernel glide circleimageview library room-runtime sqlite-framework sqlite \
         appcompat appcompat-resources constraintlayout viewpager2 recyclerview transition cardview coordinatorlayout \
         fragment core lifecycle-viewmodel lifecycle-runtime savedstate core-runtime annotation-experimental; do
  for d in "$x/$n"-[0-9]*/res; do [ -d "$d" ] && res+=(-S "$d"); done
done
packages=com.zaltabex.module_host:com.zaltabex.module_home:com.zaltabex.module_user:com.ixlevel.lib_audioselect
packages+=:com.ixlevel.module_audioeditor:com.zenvatro.lib_audio_track:com.huawei.hms.audioeditor.ui
packages+=:com.zaltabex.libbasecoreui:com.zaltabex.lib_pictureselect
packages+=:androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.cardview:de.hdodenhof.circleimageview
packages+=:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.customview:androidx.drawerlayout
packages+=:androidx.dynamicanimation:androidx.fragment:com.bumptech.glide:androidx.legacy.coreutils:com.liulishuo.filedownloader
packages+=:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.lifecycle.viewmodel.savedstate:androidx.loader
packages+=:com.google.android.material:androidx.recyclerview:com.scwang.smart.refresh.layout.kernel:androidx.savedstate
packages+=:androidx.transition:com.blankj.utilcode:androidx.vectordrawable:androidx.vectordrawable.animated:androidx.viewpager
packages+=:androidx.viewpager2
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" \
  --extra-packages "$packages" -F "$build/resources.ap_"

# Robolectric finds the app's manifest and resources through this file on the test classpath
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$(grep -oP 'package="\K[^"]+' "$root/src/main/AndroidManifest.xml")
PROPS
