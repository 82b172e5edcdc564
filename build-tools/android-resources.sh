#!/usr/bin/env bash
# Puts the AARs on the class path and makes R.java and the resource APK with Debian's aapt.
# Usage: android-resources.sh TARGET_DIR (Maven's generate-sources phase calls it).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# Each AAR: classes.jar and libs/*.jar into the classes dir, its res into target/aar/<name>/res.
unpack() {
  local dir=$1 classes=$2 aar name
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    rm -rf "$target/aar/$name"
    mkdir -p "$target/aar/$name"
    unzip -qo "$aar" -d "$target/aar/$name"
    if [ -f "$target/aar/$name/classes.jar" ]; then
      unzip -qo "$target/aar/$name/classes.jar" -d "$classes" || true
    fi
    for jar in "$target/aar/$name"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -qo "$jar" -d "$classes" || true; }
    done
    echo "$name" >> "$target/aar/$3"
  done
}
rm -f "$target/aar/main.list" "$target/aar/test.list"
mkdir -p "$target/aar"
unpack "$target/aars/main" "$target/classes" main.list
unpack "$target/aars/test" "$target/test-classes" test.list

# aapt v1 reads neither <id name=""/>, format on android: attrs in styleables, nor forward @id refs.
res_args=()
packages=()
while read -r name; do
  dir="$target/aar/$name"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < "$target/aar/main.list"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"
