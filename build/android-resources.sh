#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that
# maven-dependency-plugin copied to target/aars, puts their classes on the class
# path, and runs aapt to make R (the app's and each library's) and resources.ap_.
set -e
base="$1"; target="$2"; framework="$3"
x="$target/aars/x"
# unpack once per target/ (mvn clean unpacks again)
unpack=yes; [ -e "$target/aars/unpacked" ] && [ "$target/aars/unpacked" -nt "$base/pom.xml" ] && unpack=
[ -n "$unpack" ] && rm -rf "$x"
rm -rf "$target/generated-sources/r"
mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); packages=()
for scope in main test; do
  [ "$scope" = main ] && out="$target/classes" || out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    d="$x/$scope-$(basename "$aar" .aar)"
    if [ -n "$unpack" ]; then
      unzip -q -o "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        # exit code 11: the jar holds nothing but META-INF
        [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? = 11 ]; }
      done
    fi
    if [ "$scope" = main ]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
[ -n "$unpack" ] && touch "$target/aars/unpacked"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
