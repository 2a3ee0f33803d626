#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources:  android-res.sh ${project.basedir} ${project.build.directory}
# Reads the AAR lists that dependency:build-classpath wrote (Maven's resolution order, nearest first):
#   target/aar-main.txt  runtime-scope AARs -> classes into target/classes, res into aapt
#   target/aar-test.txt  test-only AARs (androidx.test:monitor ...) -> classes into target/test-classes
# Writes: target/generated-sources/aapt/**/R.java (app + each AAR package whose classes use its R), target/aapt/resources.ap_
set -euo pipefail
base=$1; build=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
x=$build/aar-x; gen=$build/generated-sources/aapt
rm -rf "$x" "$gen" "$build/aapt"
mkdir -p "$x" "$gen" "$build/aapt" "$build/classes" "$build/test-classes"
res=(); pkgs=()
for scope in main test; do
  out=$build/classes; [ "$scope" = test ] && out=$build/test-classes
  list=$(cat "$build/aar-$scope.txt" 2>/dev/null || true)
  IFS=: read -r -a aars <<< "$list"
  for aar in "${aars[@]}"; do
    [ -f "$aar" ] || continue
    d=$x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  done
done

# --- aapt2-only syntax that aapt v1 rejects (none in appcompat 1.2.0 / material 1.2.1; seen from
#     appcompat 1.6.1, material 1.9.0, activity 1.6, lifecycle 2.4+, savedstate 1.2, core 1.9, constraintlayout 2.0) ---
# res-v31+ use API 31+ framework attrs/colors (android:lStar, @android:color/system_*) that API 29's framework-res lacks
find "$x" -mindepth 4 -maxdepth 4 -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
vals=$(find "$x" -path '*/main/*/res/values*/*.xml')
if [ -n "$vals" ]; then
  # <id name=".."/> -> <item type="id" ../>; format= on an android: attr in a styleable; <dimen>30%</dimen>;
  # <attr name="android:lStar"/> (API 31) -> local attr "android_lStar": R.styleable.*_android_lStar keeps its name
  perl -0pi -e 's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g' $vals
  # <macro name="m">v</macro> (material 1.6+): inline every @macro/m, then drop the macros
  perl -ne 'print "$1\t$2\n" while m{<macro name="([^"]+)">([^<]*)</macro>}g' $vals > "$x/macros.tsv"
  if [ -s "$x/macros.tsv" ]; then
    find "$x" -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -pi -e '
      BEGIN { open F, "<", shift @ARGV; while (<F>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
      s{<macro name="[^"]+">[^<]*</macro>}{}g;
      for my $i (1..3) { s{\@macro/(\w+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }' "$x/macros.tsv"
  fi
  # a forward @id/ reference to an id declared later in the file: make it declare the id
  find "$x" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
fi

# R.java only for the AAR packages whose classes use their R (an R.java per package holds every id: javac time)
for j in "$x"/main/*/classes.jar "$x"/main/*/libs/*.jar; do if [ -f "$j" ]; then unzip -p "$j"; fi; done > "$x/all-classes.bin"
extra=$(for p in "${pkgs[@]}"; do if grep -a -q -F "${p//.//}/R\$" "$x/all-classes.bin"; then echo "$p"; fi; done | awk '!seen[$0]++' | paste -sd: -)
rm -f "$x/all-classes.bin"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" \
  -J "$gen" --extra-packages "$extra" \
  -F "$build/aapt/resources.ap_"

# The JVM hosts file of the tests and the start (pom.xml argLine): stubs/server/hosts plus this machine's own name,
# which the MQTT client looks up before it connects.
{ cat "$base/stubs/server/hosts"; echo "127.0.0.1 $(hostname)"; } > "$build/hosts"
