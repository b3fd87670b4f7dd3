#!/usr/bin/env bash
# Quick compile check of some source files, without the selection: all Kotlin files of the tree
# go through kotlinc (its errors are kept only for the files named), then javac compiles the named
# Java files, finding the classes they use in src/main/java and stubs/java (-sourcepath) and in
# kotlinc's output. Errors in files not named are left out. Needs one build first (mvn test).
# Usage: [KOTLIN=1] build/check.sh NAME PATH...   (PATH: files or folders under src/main/java, or a part
#        prefix from ../shared/parts.tsv such as D1). Log: target/check/NAME/check.log
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
name=$1; shift
out=$root/target/check/$name
rm -rf "$out"; mkdir -p "$out/r" "$out/kt" "$out/java"
# kotlinc and javac read snapshots of the last build (target/check-base, target/check-libs), so a running mvn
# doesn't disturb them (made from the last build when missing; delete them to refresh)
[ -d "$root/target/check-base" ] || cp -r "$root/target/classes" "$root/target/check-base"
[ -d "$root/target/check-libs" ] || { mkdir -p "$root/target/check-libs" &&
  cp -r "$root/android-libs/target/classes" "$root/android-libs/target/aar-res" "$root/target/check-libs/"; }
cp=$(sed "s#$root/target/classes#$root/target/check-base#; s#$root/android-libs/target/classes#$root/target/check-libs/classes#" "$root/target/compile-classpath.txt")
m2=${M2_REPO:-$HOME/.m2/repository}/org/jetbrains
kv=1.7.22
kcp=$m2/annotations/13.0/annotations-13.0.jar:$m2/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$m2/kotlin/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar:$m2/kotlin/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$m2/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/kotlin/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar:$m2/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
# the files named
: > "$out/files.txt"
for p in "$@"; do
  if [ -e "$root/src/main/java/$p" ]; then
    find "$root/src/main/java/$p" -name '*.java' -o -name '*.kt' -type f >> "$out/files.txt"
  elif [ -e "$p" ]; then
    find "$(cd "$(dirname "$p")" && pwd)/$(basename "$p")" -name '*.java' -o -name '*.kt' -type f >> "$out/files.txt"
  else
    awk -F'\t' -v p="$p" 'NR>1 && index($2, p) == 1 {print $1}' "$root/../shared/parts.tsv" \
      | sed "s#^#$root/src/main/java/#" | while read -r f; do [ -f "$f" ] && echo "$f"; done >> "$out/files.txt"
  fi
done
AAR_RES=$root/target/check-libs/aar-res bash "$root/build/aapt.sh" "$root" "$out/r" "$out/resources.ap_" > "$out/aapt.log" 2>&1 \
  || { echo "aapt failed:"; cat "$out/aapt.log"; }
# kotlinc runs when a Kotlin file is named, or KOTLIN=1 (javac then sees its output, which
# kotlinc writes only when the whole tree's Kotlin compiles)
if grep -q '\.kt$' "$out/files.txt" || [ "${KOTLIN:-0}" = 1 ]; then
# at most three kotlinc runs at once on this machine (memory)
mkdir -p "$root/target/check"
# every source of the tree but the files that build/left-out-app.tsv names as not compilable, and the Kotlin
# ones of left-out-lib-*.tsv
(cut -f1 "$root"/build/left-out-app.tsv; cut -f1 "$root"/build/left-out-lib-*.tsv | grep '\.kt$') | grep -v '^#' | sed "s#^#$root/src/main/java/#" | sort > "$out/left-out.txt"
find "$root/src/main/java" -name '*.java' -o -name '*.kt' | sort | comm -23 - "$out/left-out.txt" > "$out/sources.txt"
exec 9>"$root/target/check/kotlinc.lock.$(( $$ % 3 ))"; flock 9
java -Xmx4g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out/kt" -cp "$cp" \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  "-Xplugin=$m2/kotlin/kotlin-android-extensions/$kv/kotlin-android-extensions-$kv.jar" \
  -P "plugin:org.jetbrains.kotlin.android:package=com.pelnelio.tatapower,plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res,plugin:org.jetbrains.kotlin.android:features=views" \
  @"$out/sources.txt" "$root/stubs/java" "$out/r" > "$out/kotlinc.log" 2>&1
exec 9>&-
fi
# javac reads the Kotlin classes from kotlinc's output, or while the tree's Kotlin doesn't compile whole, from
# build/kotlin-partial.sh's last run (the Kotlin files that compile); the app's own R classes from source, the libraries' R classes from the last build
mkdir -p "$out/r-app"
for pkg in com/pelnelio/tatapower com/karumi/dexter com/google/mlkit/vision/demo; do
  mkdir -p "$out/r-app/$pkg"; cp "$out/r/$pkg/R.java" "$out/r-app/$pkg/"
done
grep '\.java$' "$out/files.txt" > "$out/java-files.txt"
if [ -s "$out/java-files.txt" ]; then
  javac -J-Xmx2g -d "$out/java" -cp "$out/kt:$root/target/kt-partial/classes:$cp" -sourcepath "$root/src/main/java:$root/stubs/java:$out/r-app" \
    --release 17 -implicit:none -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 \
    @"$out/java-files.txt" > "$out/javac.log" 2>&1
fi
python3 - "$out" "$root" <<'PY'
import sys, re, os
out, root = sys.argv[1], sys.argv[2]
files = set(open(f"{out}/files.txt").read().split())
keep, n = [], 0
for log in ("kotlinc.log", "javac.log"):
    try: lines = open(f"{out}/{log}", errors="replace").read().splitlines()
    except FileNotFoundError: continue
    i = 0
    while i < len(lines):
        l = lines[i]
        m = re.match(r"^(?:e: )?((?:file://)?[^:\s]+\.(?:java|kt))(?::|:\s)", l)
        if m and (" error:" in l or l.startswith("e: ")):
            path = os.path.join(root, m.group(1).replace("file://", ""))
            block = [l]; i += 1
            while i < len(lines) and not re.match(r"^(?:e: |w: )?(?:file://)?[^:\s]+\.(?:java|kt)", lines[i]) and not re.match(r"^\d+ errors?$", lines[i]):
                block.append(lines[i]); i += 1
            if os.path.normpath(path) in files:
                keep.append("\n".join(block)); n += 1
            continue
        i += 1
open(f"{out}/check.log", "w").write("\n".join(keep) + "\n")
print("\n".join(keep[:400]))
print(f"check: {n} errors in the {len(files)} files named (log: {out}/check.log)")
PY
