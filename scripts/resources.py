#!/usr/bin/env python3
"""Android resources for the Maven build, with Debian's aapt (v1).

Runs in generate-sources, after maven-dependency-plugin has laid the AARs in target/aar and
target/aar-test and android-all (API 34) in target/framework:
1. unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes) and
   copies its res/ with the fixes aapt1 needs;
2. links src/main/res and the AARs' resources against API 34's resources.arsc, twice: the second
   time with a values/public.xml that pins every resource the committed R.java names to its id;
3. checks those ids, writes each library's R class from its R.txt with the final values, and the
   test_config.properties that Robolectric reads.
The committed R.java stays the app's R class; aapt's own R.java is never compiled.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "com.example.prpromobile"
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
ASSETS = os.path.join(BASE, "src", "main", "assets")
R_JAVA = os.path.join(BASE, "src", "main", "java", *APP_PACKAGE.split("."), "R.java")
WORK = os.path.join(TARGET, "android")


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result.stdout


def unpack_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, "aar", name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.upper().startswith("META-INF/MANIFEST") or entry.endswith("/"):
                        continue
                    z.extract(entry, classes_dir)
    return out


def fix_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        return re.sub(r"<attr ([^>]*)>", lambda a: re.sub(r"\s*format=\"[^\"]*\"", "", a.group(0))
                      if 'name="android:' in a.group(1) else a.group(0), m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)

    def string(m):
        body = m.group(2)
        if "formatted=" not in m.group(1) and len(re.findall(r"%[sdf]", body)) > 1:
            return m.group(1)[:-1] + ' formatted="false">' + body + "</string>"
        return m.group(0)
    return re.sub(r"(<string [^>]*>)(.*?)</string>", string, text, flags=re.S)


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            target = os.path.join(dst, rel, f)
            folder = rel.split(os.sep)[0]
            if f.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                with open(target, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(path, target)


def framework_zip():
    jar = os.path.join(TARGET, "framework", "android-all-aapt.jar")
    out = os.path.join(WORK, "framework-res.zip")
    if not os.path.exists(out):
        with zipfile.ZipFile(jar) as src, zipfile.ZipFile(out, "w", zipfile.ZIP_STORED) as dst:
            for entry in ("AndroidManifest.xml", "resources.arsc"):
                dst.writestr(entry, src.read(entry))
    return out


def committed_ids():
    ids, section = {}, None
    with open(R_JAVA, encoding="utf-8") as fh:
        for line in fh:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                section = m.group(1)
                continue
            m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
            if m:
                ids[(section, m.group(1))] = int(m.group(2))
    return ids


def dump(apk):
    out = run(["aapt", "dump", "resources", apk])
    found = {}
    for m in re.finditer(r"spec resource 0x([0-9a-f]{8}) [^:]+:([\w-]+)/([^:\s]+):", out):
        found[(m.group(2), m.group(3))] = int(m.group(1), 16)
    return found


def aapt(res_dirs, apk, symbols=None):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", MANIFEST, "-I", framework_zip(), "-F", apk]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if symbols:
        os.makedirs(symbols, exist_ok=True)
        cmd += ["-J", symbols, "--output-text-symbols", symbols]
    run(cmd)


def public_xml(defined, ids, res_dirs):
    """Pins every defined resource of a type R.java knows, except anim (attr must stay 0x01) and
    the drawables aapt synthesizes from inline <aapt:attr> (NAME_1, NAME_2, ...)."""
    inline = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    with open(os.path.join(root, f), encoding="utf-8") as fh:
                        if "aapt:attr" in fh.read():
                            inline.add(f[:-4])
    types = {}
    for (t, _), v in ids.items():
        if t != "anim":
            types[t] = v >> 16
    next_entry = {t: max((v & 0xFFFF) for (tt, _), v in ids.items() if tt == t) + 1 for t in types}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (t, name) in sorted(defined):
        if t not in types or re.sub(r"_\d+$", "", name) in inline:
            continue
        key = (t, name.replace(".", "_"))
        if key in ids:
            value = ids[key]
        else:
            value = (types[t] << 16) | next_entry[t]
            next_entry[t] += 1
        if t == "id":
            lines.append('  <item type="id" name="%s"/>' % name)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, value))
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


def read_symbols(path):
    values = {}
    with open(path) as fh:
        for line in fh:
            kind, t, name, value = line.rstrip("\n").split(" ", 3)
            values[(t, name)] = (kind, value)
    return values


def library_r_classes(aar_dirs, symbols):
    by_package = {}
    for d in aar_dirs:
        r_txt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest) or os.path.getsize(r_txt) == 0:
            continue
        with open(manifest, encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        entries = by_package.setdefault(package, set())
        with open(r_txt) as fh:
            for line in fh:
                parts = line.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in symbols:
                    entries.add((parts[1], parts[2]))
    out_root = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out_root, ignore_errors=True)
    for package, entries in by_package.items():
        if package == APP_PACKAGE:
            continue
        folder = os.path.join(out_root, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        lines = ["package %s;" % package, "", "public final class R {"]
        for t in sorted({t for t, _ in entries}):
            lines.append("  public static final class %s {" % t)
            for (tt, name) in sorted(entries):
                if tt == t:
                    kind, value = symbols[(tt, name)]
                    java_type = "int[]" if kind == "int[]" else "int"
                    lines.append("    public static %s %s = %s;" % (java_type, name, value))
            lines.append("  }")
        lines.append("}")
        with open(os.path.join(folder, "R.java"), "w") as fh:
            fh.write("\n".join(lines) + "\n")


def main():
    os.makedirs(WORK, exist_ok=True)
    aar_dirs = []
    for kind, classes in (("aar", "classes"), ("aar-test", "test-classes")):
        folder = os.path.join(TARGET, kind)
        if not os.path.isdir(folder):
            continue
        classes_dir = os.path.join(TARGET, classes)
        os.makedirs(classes_dir, exist_ok=True)
        for aar in sorted(os.listdir(folder)):
            d = unpack_aar(os.path.join(folder, aar), classes_dir)
            if kind == "aar":
                aar_dirs.append(d)

    lib_res = []
    for d in aar_dirs:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(WORK, "res", os.path.basename(d))
            shutil.rmtree(fixed, ignore_errors=True)
            copy_res(res, fixed)
            lib_res.append(fixed)

    app_res = os.path.join(WORK, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, app_res)
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)

    ids = committed_ids()
    aapt([app_res] + lib_res, os.path.join(WORK, "pass1.apk"))
    with open(os.path.join(app_res, "values", "public.xml"), "w") as fh:
        fh.write(public_xml(dump(os.path.join(WORK, "pass1.apk")), ids, [app_res] + lib_res))

    apk = os.path.join(WORK, "resources.apk")
    symbols_dir = os.path.join(WORK, "symbols")
    aapt([app_res] + lib_res, apk, symbols_dir)
    symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    wrong = [k for k, v in ids.items() if k in symbols and int(symbols[k][1], 16) != v]
    if wrong:
        sys.exit("resource ids differ from R.java: %s" % wrong[:10])

    library_r_classes(aar_dirs, symbols)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (MANIFEST, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
