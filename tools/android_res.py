#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (no Android Gradle plugin here).

prepare BASEDIR EXCLUDES: copies src/main/java into target/src less the excluded paths, unpacks the
AAR dependencies (their classes go to target/classes; the 3.2.4 tree's provided ones in aar-files-old go
first, so the app's own win any clash, and their res stays out of aapt), compiles the resources of the app and of the
AARs with Debian's aapt into target/res/resources.ap_ (R classes into target/generated-sources/r), compiles
the 3.2.4 tree's own resources (src/old) in a second run for its R only, and writes the
test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def sh(*args):
    if subprocess.run(args).returncode:
        sys.exit("aapt failed")


def copy_sources(base, target, excludes):
    src = os.path.join(target, "src")
    shutil.rmtree(src, ignore_errors=True)
    pats = [p.strip() for p in re.split(r"[\s,]+", excludes) if p.strip()]
    root = os.path.join(base, "src/main/java")
    for dirpath, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), root)
            if any(rel == p or (p.endswith("/") and rel.startswith(p)) for p in pats):
                continue
            dest = os.path.join(src, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), dest)


def unpack(target):
    classes = os.path.join(target, "classes")
    for d in ("classes", "generated-sources/kapt", "kaptStubs", "generated-sources/r"):
        shutil.rmtree(os.path.join(target, d), ignore_errors=True)
    os.makedirs(classes)
    libs = []
    old = sorted(glob.glob(os.path.join(target, "aar-files-old", "*.aar")))
    for aar in old + sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aars", name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not re.match(r"META-INF/(MANIFEST.MF|.*\.(SF|RSA|DSA))$", n)])
        if aar not in old:
            libs.append(out)
    return libs


def framework_attrs(target):
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


def sanitize(lib, dest, known, macros, compat):
    """Rewrites one library's res so that aapt 10 and API 29's framework accept it."""
    for path in glob.glob(os.path.join(lib, "res", "*", "*")):
        folder = os.path.basename(os.path.dirname(path))
        out = os.path.join(dest, folder, os.path.basename(path))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copy2(path, out)
            continue
        text = open(path, encoding="utf-8").read()

        def styleable_attr(m):
            name = m.group(1)
            if name in known:
                return '<attr name="android:%s"/>' % name
            compat.add(name)
            return '<attr name="android_%s"/>' % name
        text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"(?:\s+format="[^"]*")?\s*/>', styleable_attr, text)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                      lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
        text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'<id\s+name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="(\w+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'@android:color/system_\w+', "#ff808080", text)
        for m in re.finditer(r'<macro\s+name="(\w+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
        text = re.sub(r'<macro\s+name="\w+">.*?</macro>', "", text, flags=re.S)
        if not folder.startswith("values"):
            text = text.replace('"@id/', '"@+id/')
        open(out, "w", encoding="utf-8").write(text)


def public_xml(base, dest):
    """Pins each resource of the committed R.java of com.norletor.newstudy to the id that it names."""
    r = open(os.path.join(base, "src/main/java/com/norletor/newstudy/R.java")).read()
    lines = ["<resources>"]
    for kind, body in re.findall(r"static final class (\w+) \{(.*?)private", r, re.S):
        for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", body):
            if kind == "style":
                name = name.replace("_", ".")
            lines.append('<public type="%s" name="%s" id="%s"/>' % (kind, name, value))
    lines.append("</resources>")
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    open(os.path.join(dest, "values", "public.xml"), "w").write("\n".join(lines) + "\n")


def resources(base, target, libs):
    known = framework_attrs(target)
    libres = os.path.join(target, "libres")
    shutil.rmtree(libres, ignore_errors=True)
    macros, compat, dirs, packages = {}, set(), [], []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            dest = os.path.join(libres, os.path.basename(lib))
            sanitize(lib, dest, known, macros, compat)
            if os.path.isdir(dest):
                dirs.append(dest)
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0 and os.path.exists(manifest):
            pkg = re.search(r'package="([\w.]+)"', open(manifest).read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
    for d in dirs:
        for path in glob.glob(os.path.join(d, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    gen = os.path.join(target, "gen-res")
    shutil.rmtree(gen, ignore_errors=True)
    public_xml(base, gen)
    # aapt 10 knows no navigation folder: the app's res goes in without it, and each graph becomes an
    # xml file that a navigation resource of the same name points to.
    app_res = os.path.join(target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), app_res, ignore=shutil.ignore_patterns("navigation"))
    os.makedirs(os.path.join(gen, "xml"))
    items = []
    for graph in sorted(glob.glob(os.path.join(base, "src/main/res/navigation/*.xml"))):
        name = os.path.basename(graph)[:-4]
        shutil.copy2(graph, os.path.join(gen, "xml", "navsrc_%s.xml" % name))
        items.append('<item type="navigation" name="%s">@xml/navsrc_%s</item>\n' % (name, name))
    open(os.path.join(gen, "values", "navigation.xml"), "w").write("<resources>\n" + "".join(items) + "</resources>\n")
    open(os.path.join(gen, "values", "compat_attrs.xml"), "w").write(
        "<resources>\n" + "".join('<attr name="android_%s" format="float|reference|dimension|integer|boolean|color|string|enum|flags"/>\n' % a for a in sorted(compat)) + "</resources>\n")
    r_out = os.path.join(target, "generated-sources", "r")
    os.makedirs(r_out, exist_ok=True)
    apk = os.path.join(target, "res", "resources.ap_")
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", r_out,
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-F", apk,
           "-S", app_res, "-S", gen]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    cmd += ["--extra-packages", ":".join(packages + ["com.prirelin.foundation"])]
    sh(*cmd)
    # The manifest package's R of that run would be com.caltabex.norletor.R, which only the 3.2.4 tree
    # uses: it comes from a run of its own over src/old/res (framework resources only, no APK).
    os.remove(os.path.join(r_out, "com", "caltabex", "norletor", "R.java"))
    sh("aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_out, "-M", os.path.join(base, "src/old/AndroidManifest.xml"),
       "-I", FRAMEWORK, "-S", os.path.join(base, "src/old/res"))
    conf = os.path.join(target, "robo", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    open(os.path.join(conf, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.caltabex.norletor\n"
        % (os.path.join(base, "src/main/AndroidManifest.xml"), apk))


if __name__ == "__main__":
    base = os.path.abspath(sys.argv[2])
    target = os.path.join(base, "target")
    if sys.argv[1] == "prepare":
        copy_sources(base, target, sys.argv[3] if len(sys.argv) > 3 else "")
        resources(base, target, unpack(target))
