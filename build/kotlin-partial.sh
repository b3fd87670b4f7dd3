#!/usr/bin/env bash
# Compiles the Kotlin files of the tree that compile, leaving out round by round those with errors
# (and then those that needed them), into target/kt-partial/classes; then javac checks every Java file
# of the tree against them (target/kt-partial/javac.log). So Java errors are exact for the Java files
# whose Kotlin compiles, before the whole tree's Kotlin does; check.sh reads the same classes.
# Needs one build first (mvn test). Usage: build/kotlin-partial.sh
set -u
root=$(cd "$(dirname "$0")/.." && pwd)
out=$root/target/kt-partial
rm -rf "$out.new"; mkdir -p "$out.new/src" "$out.new/r" "$out.new/classes" "$out.new/java"
cp -r "$root/src/main/java/." "$out.new/src/"
# SEED=FILE: leave out at once the Kotlin files listed (for example the last run's left-out.txt)
[ -n "${SEED:-}" ] && (cd "$out.new/src" && xargs rm -f < "$SEED" && cp "$SEED" "$out.new/left-out.txt")
cp=$(cat "$root/target/compile-classpath.txt")
m2=${M2_REPO:-$HOME/.m2/repository}/org/jetbrains
kv=1.7.22
kcp=$m2/annotations/13.0/annotations-13.0.jar:$m2/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$m2/kotlin/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar:$m2/kotlin/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$m2/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/kotlin/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar:$m2/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
bash "$root/build/aapt.sh" "$root" "$out.new/r" "$out.new/resources.ap_" > "$out.new/aapt.log" 2>&1 || { cat "$out.new/aapt.log"; exit 1; }
for round in $(seq 1 30); do
  java -Xmx5g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out.new/classes" -cp "$cp" \
    -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    "-Xplugin=$m2/kotlin/kotlin-android-extensions/$kv/kotlin-android-extensions-$kv.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=com.pelnelio.tatapower,plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res,plugin:org.jetbrains.kotlin.android:features=views" \
    "$out.new/src" "$root/stubs/java" "$out.new/r" > "$out.new/kotlinc.log" 2>&1 && break
  bad=$(grep -o "kt-partial.new/src/[^:]*\.kt:[0-9]*:[0-9]*: error:" "$out.new/kotlinc.log" | sed "s#^kt-partial.new/src/##; s#:[0-9]*:[0-9]*: error:##" | sort -u)
  [ -n "$bad" ] || { tail -20 "$out.new/kotlinc.log"; exit 1; }
  echo "round $round: left out $(echo "$bad" | wc -l) Kotlin files"
  echo "$bad" >> "$out.new/left-out.txt"
  (cd "$out.new/src" && echo "$bad" | xargs rm -f)
done
find "$out.new/src" -name '*.java' > "$out.new/java-files.txt"
javac -J-Xmx3g -d "$out.new/java" -cp "$cp:$out.new/classes" -sourcepath "$out.new/src:$root/stubs/java:$out.new/r" \
  --release 17 -implicit:none -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 \
  @"$out.new/java-files.txt" > "$out.new/javac.log" 2>&1
rm -rf "$out.new/java" "$out"; mv "$out.new" "$out"
echo "Kotlin left out: $(wc -l < "$out/left-out.txt" 2>/dev/null || echo 0); javac: $(grep -c ' error:' "$out/javac.log") errors ($out/javac.log)"
