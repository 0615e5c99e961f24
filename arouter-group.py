#!/usr/bin/env python3
"""Writes the ARouter route tables of the tree into the generated sources that the pom compiles
after the app: the root (ARouter$$Root$$app.java) as it is, and the group (ARouter$$Group$$app.java)
with only the routes whose screen is in the build: its source exists and is not on the pom's
exclusion list.
usage: arouter-group.py <project basedir> <generated sources dir>"""
import fnmatch, os, re, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java")
excludes = re.findall(r"<exclude>([^<]+)</exclude>", open(os.path.join(base, "pom.xml"), encoding="utf-8").read())
def in_build(cls):
    rel = cls.replace(".", "/") + ".java"
    return os.path.exists(os.path.join(src, rel)) and not any(
        fnmatch.fnmatch(rel, p) or fnmatch.fnmatch(rel, p.replace("**/", "")) for p in excludes)
root = "com/alibaba/android/arouter/routes/ARouter$$Root$$app.java"
group = "com/alibaba/android/arouter/routes/ARouter$$Group$$app.java"
lines = open(os.path.join(src, group), encoding="utf-8").read().split("\n")
imports = {m.group(2): m.group(1) for m in (re.match(r"import ((?:\w+\.)+(\w+));", l) for l in lines) if m}
kept = []
for line in lines:
    m = re.match(r"import (?:\w+\.)+(\w+);", line) or re.search(r"RouteType\.\w+, (\w+)\.class", line)
    name = m.group(1) if m else None
    if name in imports and imports[name].startswith("com.jalnezo.") and not in_build(imports[name]):
        continue
    kept.append(line)
os.makedirs(os.path.dirname(os.path.join(out, group)), exist_ok=True)
open(os.path.join(out, group), "w", encoding="utf-8").write("\n".join(kept))
open(os.path.join(out, root), "w", encoding="utf-8").write(open(os.path.join(src, root), encoding="utf-8").read())
