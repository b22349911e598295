#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
   go into target/classes (the class path javac, kotlinc and surefire share); each library's
   .kotlin_module is renamed so that one library's does not hide another's.
2. Copies each AAR's res/ to target/aar-res/NAME with the fixes Debian's aapt (aapt 1, API 29 framework)
   needs, then runs aapt once over src/main/res and every library's res: the app's R.java, R.txt and
   the resources apk (target/resources.ap_) that Robolectric loads.
3. Writes one R class per library package, from the library's R.txt with the ids of the app's R.txt.
Usage: android.py TARGET_DIR FRAMEWORK_RES_APK
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP = 'com.melmerio.agent'
KEEP_R = {'coil.base'}  # library R classes the app's sources hold themselves
EXTRA_R = {'com.melsatra.insta360.basemedia': 'int drawable ic_smart_track_cover 0'}  # SDK R names the code reads

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(target)
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
resdir = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def uses_support(path):
    if os.path.basename(path).startswith('androidx.'):
        return False
    with zipfile.ZipFile(path) as z:
        if 'classes.jar' not in z.namelist():
            return False
        with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jar:
            return any(b'android/support/' in jar.read(e) for e in jar.namelist() if e.endswith('.class'))


def jetify(name, path):
    """Rewrites an AAR's android.support references to AndroidX (build/Jetify.java)."""
    out = os.path.join(target, 'aar-jetified', name + '.aar')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    cp = os.pathsep.join(os.path.join(target, 'jetifier', j) for j in os.listdir(os.path.join(target, 'jetifier')))
    subprocess.run(['java', '-cp', cp, os.path.join(root, 'build', 'Jetify.java'), path, out], check=True,
                   stderr=subprocess.DEVNULL)
    return out


def unpack(name, path):
    """Returns (res dir or None, R.txt text, package)."""
    dest = os.path.join(unpacked, name)
    stamp = os.path.join(dest, '.stamp')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(path):
        shutil.rmtree(dest, ignore_errors=True)
        if uses_support(path):
            path = jetify(name, path)
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry in ('META-INF/MANIFEST.MF', 'module-info.class'):
                        continue
                    out = entry
                    if entry.endswith('.kotlin_module'):
                        out = 'META-INF/%s_%s' % (name, os.path.basename(entry))
                    out = os.path.join(classes, out)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(entry))
        open(stamp, 'w').close()
    manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    rtxt = os.path.join(dest, 'R.txt')
    rtxt = open(rtxt, encoding='utf-8').read() if os.path.exists(rtxt) else ''
    res = os.path.join(dest, 'res')
    return (res if os.path.isdir(res) and os.listdir(res) else None), rtxt, package


def fix_res(name, src, attrs):
    """Copies a library's res with the fixes aapt 1 needs; returns the copy."""
    dest = os.path.join(resdir, name)
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) > 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            data = open(path, 'rb').read()
            if fname.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr format="[^"]*" (name="android:translation[XYZ]")', r'<attr \1', text)
                    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                    for mname, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[mname] = value
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                                  lambda a: a.group(0) if a.group(1) in attrs else '', text)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(os.path.join(dest, folder, fname), 'wb') as f:
                f.write(data)
    if macros:
        for dirpath, _, files in os.walk(dest):
            for fname in files:
                if fname.endswith('.xml'):
                    path = os.path.join(dirpath, fname)
                    text = open(path, encoding='utf-8').read()
                    new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                    if new != text:
                        open(path, 'w', encoding='utf-8').write(new)
    return dest


def r_class(package, rtxt, ids):
    """A library's R class: its own symbols, with the ids the app's R.txt gave them."""
    types, seen = {}, set()
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, rtype, rname = parts[:3]
        if (rtype, rname) in seen:
            continue
        seen.add((rtype, rname))
        value = ids.get((rtype, rname))
        if value is None:
            value = '{ }' if kind == 'int[]' else '0'
        types.setdefault(rtype, []).append('    public static %s %s = %s;' % (kind, rname, value))
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(f)) for t, f in types.items())
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    attrs = framework_attrs()
    libs = []
    for fname in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if fname.endswith('.aar'):
            name = fname[:-4]
            res, rtxt, package = unpack(name, os.path.join(aars, fname))
            libs.append((name, res, rtxt, package))
    # dependents before their dependencies: the widest libraries first, the core ones last
    order = ['material', 'ui', 'compose', 'appcompat-resources', 'appcompat', 'core']
    def rank(lib):
        for i, word in enumerate(order):
            if word in lib[0]:
                return i
        return -1
    libs.sort(key=rank)
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
            '-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_'),
            '-I', framework, '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
            '-S', os.path.join(root, 'src', 'main', 'res')]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    shutil.rmtree(resdir, ignore_errors=True)
    for name, res, _, _ in libs:
        if res:
            args += ['-S', fix_res(name, res, attrs)]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    done = subprocess.run(args)
    if done.returncode:
        sys.exit(done.returncode)
    ids = {}
    for line in open(os.path.join(target, 'R.txt'), encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = parts[3]
    for package in sorted({lib[3] for lib in libs if lib[2]} - KEEP_R - {APP}):
        rtxt = '\n'.join(lib[2] for lib in libs if lib[3] == package)
        r_class(package, rtxt, ids)
    for package, rtxt in EXTRA_R.items():
        r_class(package, rtxt, ids)


main()
