#!/usr/bin/env python3
"""Build step (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
target/classes, their res folders are rewritten so that Debian's aapt (API 29) reads them.
Then aapt makes R for the app and every library package and the resource package that
Robolectric loads, named in target/test-classes/com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
framework = "/usr/share/android-framework-res/framework-res.apk"


def rewrite(res):
    for folder, _, names in os.walk(res):
        for name in names:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', new)
            new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            if os.path.basename(folder).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


packages, res_dirs = [], []
os.makedirs(classes, exist_ok=True)
for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    out = os.path.join(unpacked, aar[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            rewrite(os.path.join(out, "res"))
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.startswith("META-INF/versions/"):
                        continue
                    dest = os.path.join(classes, entry)
                    if not os.path.exists(dest):
                        z.extract(entry, classes)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)

manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-I", framework, "-J", gen, "-F", apk]
extra = sorted(set(p for p in packages if p != "com.tb.mobiclean"))
if extra:
    cmd += ["--extra-packages", ":".join(extra)]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
    f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
    f.write("android_custom_package=com.tb.mobiclean\n")
