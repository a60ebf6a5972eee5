#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies put in
# target/aars, packages the app's and the libraries' resources with aapt 1, and writes the
# libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
gen=target/generated-sources/aapt
rm -rf target/aar "$gen"
mkdir -p target/aar target/classes/com/android/tools "$gen"
res=()
packages=com.ixneren.rewardsapp
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 does not read aapt 2's <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -J "$gen" -F target/rewardsapp.apk --extra-packages "$packages"
# The committed R.java is the app's R.
rm "$gen/com/ixneren/rewardsapp/R.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$PWD/target/rewardsapp.apk" "$PWD/src/main/AndroidManifest.xml" \
  > target/classes/com/android/tools/test_config.properties
