#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml): pins, for every resource that exists in the
app's res or an AAR's res (target/aars, after one build), the number that an R.java under
src/main/java holds for it, so those R classes and aapt's resource table agree.
Run from the project folder after adding a resource that such an R names: python3 tools/pin-ids.py"""
import glob, os, re
FILE_TYPES = {"layout", "drawable", "mipmap", "xml", "anim", "raw", "font", "menu", "color"}
res_dirs = ["src/main/res"] + sorted(glob.glob("target/aars/*/res"))
have = set()
for d in res_dirs:
    for sub in glob.glob(d + "/*"):
        t = os.path.basename(sub).split("-")[0]
        for f in glob.glob(sub + "/*"):
            if t in FILE_TYPES and t != "values":
                have.add((t, os.path.basename(f).split(".")[0]))
            if t in ("values", "layout") and f.endswith(".xml"):
                x = open(f, encoding="utf-8").read()
                for m in re.finditer(r'<(string|color|style|bool|dimen|integer|array|string-array|attr|declare-styleable)\s[^>]*name="([^"]+)"', x):
                    have.add((m.group(1).replace("string-array", "array"), m.group(2)))
                for m in re.finditer(r'<item[^>]*type="(\w+)"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="(\w+)"', x):
                    have.add((m.group(1) or m.group(4), m.group(2) or m.group(3)))
                for m in re.finditer(r'@\+id/(\w+)', x):
                    have.add(("id", m.group(1)))
pins, ids = {}, set()
for f in sorted(glob.glob("src/main/java/**/R.java", recursive=True)):
    t = None
    for line in open(f, encoding="utf-8"):
        m = re.search(r'class (\w+) \{', line)
        if m and m.group(1) != "R":
            t = m.group(1)
        m = re.search(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and t:
            name, val = m.group(1), int(m.group(2), 0)
            found = [n for (tt, n) in have if tt == t and n.replace(".", "_") == name]
            if found:
                pins[(t, found[0])] = val
                if t == "id":
                    ids.add(found[0])
seen = {}
for k, v in pins.items():
    assert v not in seen or seen[v] == k, f"{k} and {seen[v]} share {v:#x}"
    seen[v] = k
with open("src/main/res/values/public.xml", "w") as o:
    o.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by tools/pin-ids.py: the numbers that the R.java files under src/main/java hold. -->\n<resources>\n")
    for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
        o.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n')
    o.write("</resources>\n")
with open("src/main/res/values/ids.xml", "w") as o:
    o.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by tools/pin-ids.py: aapt v1 wants each pinned id declared. -->\n<resources>\n")
    for n in sorted(ids):
        o.write(f'    <item type="id" name="{n}" />\n')
    o.write("</resources>\n")
print(len(pins), "pinned,", len(ids), "ids")
