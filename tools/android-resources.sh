#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that Maven copied into
# $target/aars/{main,test}, puts their classes in $target/aar-classes/{main,test}, compiles
# their resources and the app's with aapt2, links them into $target/resources.ap_ with R.java,
# and writes the config that Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(pwd)
app_package=com.veltadex.dictation
gen=$target/generated-sources/r
mkdir -p "$target/aar" "$target/aar-classes/main" "$target/aar-classes/test" "$gen" "$target/test-config/com/android/tools"

overlays=()
packages=()
for scope in main test; do
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir/x"
      for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes/$scope"
      done
      if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
        aapt2 compile --dir "$dir/x/res" -o "$dir/res.zip"
      fi
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1 > "$dir/package"
      touch "$dir/.done"
    fi
    [ -e "$dir/res.zip" ] && overlays+=(-R "$dir/res.zip")
    packages+=("$(cat "$dir/package")")
  done
done

rm -rf "$target/app-res" && mkdir -p "$target/app-res"
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$target/app-res/res.zip"
  overlays+=(-R "$target/app-res/res.zip")
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" "${assets[@]}" --java "$gen" --custom-package "$app_package"

# The app's R holds every library's ids; each library package gets an R whose classes extend it.
r=$gen/${app_package//.//}/R.java
sed -i 's/public static final class/public static class/' "$r"
kinds=$(sed -n 's/^  public static class \([a-z_]*\) {/\1/p' "$r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ -z "$pkg" ] || [ "$pkg" = "$app_package" ] && continue
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for kind in $kinds; do echo "  public static final class $kind extends $app_package.R.$kind {}"; done
    echo "}"
  } > "$out"
done

cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
EOF
