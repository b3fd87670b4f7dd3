#!/usr/bin/env python3
"""Grows build/selection.txt to the largest set of candidate files that compiles together.

Usage: build/grow-selection.py [WHOLE_TREE_LOG]
Candidates: the files already selected, plus (with a log of the whole-tree check) every source
file that has no error in that log. Each round compiles the candidates (mvn compile) and drops
the files that have errors, until a round compiles cleanly.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
SEL = "build/selection.txt"
HEADER = "# Ant patterns under src/main/java: the first-commit files in the build.\n"
path_re = re.compile(r"(?:selected-src|src/main/java)/([\w/$.-]+\.(?:java|kt))")


def selected():
    return {l.strip() for l in open(SEL) if l.strip() and not l.startswith("#")}


def errors_in(log_text):
    bad = set()
    for line in log_text.splitlines():
        if re.search(r"\[ERROR\]|^e: |\be: |error:", line):
            m = path_re.search(line)
            if m:
                bad.add(m.group(1))
    return bad


cands = selected()
if len(sys.argv) > 1:
    bad = errors_in(open(sys.argv[1], errors="replace").read())
    for dp, dn, fn in os.walk("src/main/java"):
        for f in fn:
            if f.endswith((".java", ".kt")) and ".2." not in f:
                rel = os.path.relpath(os.path.join(dp, f), "src/main/java")
                if rel not in bad:
                    cands.add(rel)
for rnd in range(1, 40):
    with open(SEL, "w") as fh:
        fh.write(HEADER + "".join(c + "\n" for c in sorted(cands)))
    r = subprocess.run(["mvn", "-B", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print(f"round {rnd}: {len(cands)} files compile")
        break
    bad = errors_in(out) & cands
    if not bad:
        print(out[-4000:])
        sys.exit("build failed without a file to drop")
    cands -= bad
    print(f"round {rnd}: dropped {len(bad)}, {len(cands)} left", flush=True)
