#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of every AAR in target/aars into target/classes,
# then has Debian's aapt make R (the app's and the libraries') and target/resources.ap_, the
# resource file that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=()
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d target/classes
  # Material's resources are left out: only its classes are needed.
  if [ -d "$dir/res" ] && [[ $dir != */material-* ]]; then res+=(-S "$dir/res"); fi
done
rm -rf target/classes/META-INF
# aapt v1 takes no <id name="x"/> in values XML.
sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' target/aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J target/generated-sources/r \
  --custom-package com.bideshmarojgar \
  --extra-packages androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.swiperefreshlayout \
  -F target/resources.ap_
