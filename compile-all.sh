#!/usr/bin/env bash
# Compiles the whole tree, files excluded from the build too, and lists the errors per folder.
# Needs one `mvn -DskipTests compile` first (for target/jars.txt, the AAR classes and R).
# ./compile-all.sh            error counts per folder
# ./compile-all.sh -v         and every error
# ./compile-all.sh -files     only the files that have errors
set -uo pipefail
cd "$(dirname "$0")"
out=target/compile-all; rm -rf "$out"; mkdir -p "$out"
find src/main/java stubs/android target/generated-sources/r -name '*.java' > "$out/sources.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/jars.txt)" @"$out/sources.txt" > "$out/errors.txt" 2>&1
grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/errors.txt" | cut -d: -f1 | sort | uniq -c | sort -k2 > "$out/files.txt"
case "${1:-}" in
  -files) awk '{print $2}' "$out/files.txt" ;;
  *) [ "${1:-}" = -v ] && grep -E '^[^ :]+\.java:[0-9]+: error' "$out/errors.txt"
     awk '{n=split($2,p,"/"); d=p[1]; for(i=2;i<n;i++) d=d"/"p[i]; c[d]+=$1} END {for (d in c) print c[d], d}' "$out/files.txt" | sort -k2
     echo "$(grep -c '' "$out/files.txt") files with errors" ;;
esac
