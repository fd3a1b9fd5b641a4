#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, jetifies the ones built on
# the old support library, puts their classes on javac's classpath (target/classes) and compiles
# the resources with Debian's aapt into target/resources.ap_ and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/jetified"

jetify=()
for f in "$T"/aars/refresh-*.aar; do
  [ -f "$T/jetified/$(basename "$f")" ] || jetify+=("$f" "$T/jetified/$(basename "$f")")
done
[ ${#jetify[@]} -eq 0 ] || java -cp "$T/jetifier/*" build/Jetify.java "${jetify[@]}"

res=() packages=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  [ -f "$T/jetified/$n.aar" ] && f="$T/jetified/$n.aar"
  unzip -qo "$f" -d "$T/aar/$n"
  [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  if [ -d "$T/aar/$n/res" ]; then
    # aapt v1 rejects a few newer resource forms: rewrite the unpacked copies only.
    find "$T/aar/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$T/aar/$n/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
      -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$T/aar/$n/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The app's own R is the committed src/main/java/com/app/blrjk21/R.java (public.xml pins its ids).
rm -f "$T/generated-sources/r/com/app/blrjk21/R.java"
