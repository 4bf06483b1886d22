#!/usr/bin/env bash
# Android resource + AAR step of the Maven build. Runs inside `mvn` (phase generate-sources, from
# exec-maven-plugin) after maven-dependency-plugin has copied every AAR (direct + transitive) to
# TARGET/aar-files/ (compile/runtime scope) and TARGET/aar-test-files/ (test-only scope).
#   1. unzips each AAR to TARGET/aar/<name>/ (classes.jar, res/, AndroidManifest.xml, R.txt);
#      test-only AARs to TARGET/aar-test/<name>/
#   2. unzips each classes.jar (and libs/*.jar) into TARGET/classes (test-only: TARGET/test-classes).
#      Those directories are already on the classpath of kotlinc, javac and surefire; Maven itself
#      never puts an AAR on a classpath.
#   3. rewrites two aapt2-only spellings in the unpacked values*.xml (see below)
#   4. compiles src/main/res + every AAR's res with Debian's aapt (v1) against framework-res.apk (API 29):
#      TARGET/aapt/resources.ap_  binary manifest + resources.arsc + compiled xml; Robolectric reads it
#                                 (src/test/resources/com/android/tools/test_config.properties)
#      TARGET/aapt/R.txt          all symbols with their final ids
#      TARGET/generated-sources/r/<app package>/R.java       (aapt)
#      TARGET/generated-sources/r/<library package>/R.java   (one per AAR package, from its R.txt)
# usage: android-prepare.sh TARGET_DIR [FRAMEWORK_RES_APK]   (cwd = project base dir)
# After changing a dependency version run `mvn clean`: classes of the old version stay in TARGET/classes.
set -euo pipefail
target=$(cd "${1:?usage: android-prepare.sh TARGET_DIR [FRAMEWORK_RES_APK]}" && pwd)
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
basedir=$(pwd)
manifest=$basedir/src/main/AndroidManifest.xml
aars=$target/aar
gen=$target/generated-sources/r
out=$target/aapt
classes=$target/classes

command -v aapt >/dev/null || { echo "aapt not found: run scripts/install-android-tools.sh" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # ZIP DEST [unzip-excludes...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" -d "$dest" ${1:+-x "$@"} 2>/dev/null || [ $? -eq 11 ]
  else # the JDK's jar tool is always there (slower, extracts everything)
    (cd "$dest" && jar xf "$zip")
  fi
}

# 1 + 2
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$out" "$classes"
shopt -s nullglob
unpack_aars() { # FROM_DIR AAR_DIR CLASSES_DIR
  local aar d jar
  for aar in "$1"/*.aar; do
    d=$2/$(basename "$aar" .aar)
    extract "$aar" "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      extract "$jar" "$3" 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
  done
}
unpack_aars "$target/aar-files" "$aars" "$classes"
rm -rf "$target/aar-test"; mkdir -p "$target/test-classes"
unpack_aars "$target/aar-test-files" "$target/aar-test" "$target/test-classes"

# 3. aapt v1 does not know two spellings that AGP 4+/aapt2 write into AAR values.xml. Rewrite them in
# the unpacked copy (pure syntax, same meaning; the AARs in ~/.m2 stay untouched):
#   <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#   <attr format="dimension" name="android:x"/> inside declare-styleable
#                                           -> <attr name="android:x"/>     (constraintlayout 2.x: aapt v1 says
#                                              'Attribute "android:translationX" has already been defined')
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +

# 4. app res first: with aapt v1 the first -S wins, the later ones are overlays
res_args=(-S "$basedir/src/main/res")
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
done

# aapt v1 rejects a forward reference '@id/x' to an id that the same file defines later with '@+id/x'
# (aapt2 accepts it; material 1.4 layouts do it). Declaring every '@+id/' name in a values file first fixes it.
ids_res=$out/ids-res
mkdir -p "$ids_res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_args[i]}" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids_res/values/ids.xml"
res_args+=(-S "$ids_res")

echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs"
assets_args=()
[ -d "$basedir/src/main/assets" ] && assets_args=(-A "$basedir/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -J "$gen" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# One R class per library package, as the Android Gradle plugin does it: only the symbols listed in
# the AAR's own R.txt, with the final ids from the app's R.txt. (aapt's --extra-packages would also
# work, but writes the full R - 42k lines - once per package: 60 MB of Java and +10 s of javac here.)
declare -A rtxts=()   # package -> R.txt files (two AARs may share a package: union of their symbols)
for d in "$aars"/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
  rtxts[$pkg]+="$d/R.txt "
done
for pkg in "${!rtxts[@]}"; do
  rdir=$gen/${pkg//.//}
  mkdir -p "$rdir"
  # shellcheck disable=SC2086
  cat ${rtxts[$pkg]} | awk -v pkg="$pkg" '
    FNR == NR { want[$1 " " $2 " " $3] = 1; next }          # the library R.txt: which symbols
    ($1 " " $2 " " $3) in want {                              # the app R.txt: their final values
      found[$1 " " $2 " " $3] = 1
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); line = "    public static final int[] " $3 " = " v ";" }
      else               { line = "    public static final int " $3 " = " $4 ";" }
      if (!($2 in body)) order[++k] = $2
      body[$2] = body[$2] line "\n"
    }
    END {
      for (s in want) if (!(s in found)) missing++
      # symbols of older versions of a dependency that the library was compiled against (harmless)
      if (missing) printf("note: %d symbols of %s.R not in this build (gone from newer dependencies)\n", missing, pkg) > "/dev/stderr"
      print "/* generated from R.txt by scripts/android-prepare.sh */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= k; i++) {
        print "  public static final class " order[i] " {\n    private " order[i] "() {}"
        printf "%s", body[order[i]]
        print "  }"
      }
      print "}"
    }' - "$out/R.txt" > "$rdir/R.java"
done
app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -n1 | cut -d'"' -f2)
echo "R classes: $app_pkg (aapt) + ${#rtxts[@]} library packages (from their R.txt)"
