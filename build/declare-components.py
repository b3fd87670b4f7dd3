#!/usr/bin/env python3
"""Declares in src/main/AndroidManifest.xml each activity and service of the app that the last
build compiled (between the <!-- components --> markers). An activity or service is a source
class that extends a class whose name ends in Activity or Service (directly or through another
such class of the tree). The launcher keeps its intent filter.
Usage: build/declare-components.py   (after mvn compile or test)
"""
import os, re

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, classes = os.path.join(root, "src/main/java"), os.path.join(root, "target/classes")
LAUNCHER = "com.pelnelio.scm.module.splash.view.SplashActivity"
decl = re.compile(r"(?:public\s+|internal\s+|final\s+|abstract\s+|open\s+)*class\s+(\w+)[^{]*?"
                  r"(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()")
supers, abstract = {}, set()
for dp, dn, fn in os.walk(src):
    for f in fn:
        if not f.endswith((".java", ".kt")) or ".2." in f:
            continue
        text = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
        pkg = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        m = decl.search(text)
        if not pkg or not m or m.group(1) != f.split(".")[0]:
            continue
        name = pkg.group(1) + "." + m.group(1)
        supers[name] = (m.group(2) or m.group(3)).split(".")[-1]
        if re.search(r"\babstract\s+class\s+" + m.group(1) + r"\b", text) or \
                re.search(r"\bopen\s+class\s+" + m.group(1) + r"\b.*\bBase", text):
            abstract.add(name)
simple = {n.split(".")[-1]: n for n in supers}


def kind(name, seen=()):
    sup = supers.get(name)
    if sup is None or name in seen:
        return None
    if sup in simple:
        k = kind(simple[sup], seen + (name,))
        if k:
            return k
    if sup.endswith("Activity"):
        return "activity"
    if sup.endswith("Service"):
        return "service"
    return None


found = []
for name in sorted(supers):
    k = kind(name)
    if k and name not in abstract and not name.split(".")[-1].startswith("Base") and \
            os.path.isfile(os.path.join(classes, *name.split(".")) + ".class"):
        found.append((k, name))
lines = []
for k, name in found:
    if name == LAUNCHER:
        lines.append(f'        <activity android:name="{name}" android:exported="true">\n'
                     '            <intent-filter>\n'
                     '                <action android:name="android.intent.action.MAIN" />\n'
                     '                <category android:name="android.intent.category.LAUNCHER" />\n'
                     '            </intent-filter>\n        </activity>')
    else:
        lines.append(f'        <{k} android:name="{name}" android:exported="false" />')
path = os.path.join(root, "src/main/AndroidManifest.xml")
text = open(path).read()
block = "        <!-- components -->\n" + "\n".join(lines) + ("\n" if lines else "") + "        <!-- /components -->"
text = re.sub(r"        <!-- components -->.*?<!-- /components -->", lambda m: block, text, flags=re.S)
open(path, "w").write(text)
print(f"{len(found)} components declared")
