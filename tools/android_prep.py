#!/usr/bin/env python3
"""What AGP does around compiling, for a plain Maven build. exec-maven-plugin runs it in the
initialize phase, after maven-dependency-plugin copied the module's AARs to target/aar-files.

mode classes (modules android-deps, android-test-deps):
  the classes.jar and libs/*.jar of every AAR are unpacked into the module's target/classes,
  so the module stands on the app's class path as one directory (META-INF/services merged).
mode res (module app):
  aapt2 (default; SPIKE_AAPT=aapt for v1; both from Debian's package aapt) links the app's
  src/main/res with every AAR's res/ against Android 10's framework-res.apk plus a generated
  shim for newer framework attrs (android:lStar, ...) into target/android/resources.ap_;
  writes R.java with non-final ids for every library package to target/generated-sources/aapt
  (packages whose R.java is committed get none, and their committed ids are checked against
  the table); writes com/android/tools/test_config.properties for Robolectric.

Usage: android_prep.py classes|res MODULE_DIR TARGET_DIR [APP_DIR]
"""
import os, re, shutil, subprocess, sys, zipfile

mode, base, target = sys.argv[1], sys.argv[2], sys.argv[3]     # mode: classes | res
app = sys.argv[4] if len(sys.argv) > 4 else base                # where src/main lives (res mode)
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
SRC_RES = os.path.join(app, 'src/main/res')
SRC_ASSETS = os.path.join(app, 'src/main/assets')
MANIFEST = os.path.join(app, 'src/main/AndroidManifest.xml')
SRC_JAVA = [os.path.join(app, d) for d in ('src/main/java', 'src/main/kotlin')]
HELD = os.path.join(app, 'held-out.txt')       # first-commit files kept out of compilation (tools/gen_merge.py)
# the project's own packages that read an R class of their own but commit no R.java: aapt writes it
OWN_R_PACKAGES = ['com.ralronia.aegis']

files = os.path.join(target, 'aar-files')      # maven-dependency-plugin copy-dependencies, repository layout
aar_dir = os.path.join(target, 'aar')
out_android = os.path.join(target, 'android')
gen_r = os.path.join(target, 'generated-sources/aapt')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
all_aars = []
for d, _, fs in os.walk(files):
    all_aars += [os.path.relpath(os.path.join(d, f), files) for f in fs if f.endswith('.aar')]
all_aars.sort()

stamp = os.path.join(target, 'android-prep-%s.stamp' % mode)
inputs = [os.path.join(files, a) for a in all_aars] + [MANIFEST, __file__, HELD]
if mode == 'res':
    for d in (SRC_RES, SRC_ASSETS) + tuple(SRC_JAVA):
        for dp, _, fs in os.walk(d):
            inputs += [os.path.join(dp, f) for f in fs if d in (SRC_RES, SRC_ASSETS) or f == 'R.java']
newest = max(os.path.getmtime(p) for p in inputs if os.path.exists(p))
if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest:
    print('android_prep %s: up to date' % mode)
    sys.exit(0)

services = {}  # (dest, META-INF/services/x) -> lines: merged, not overwritten


def extract_jar(path, dest):
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            if n.startswith('META-INF/services/'):
                services.setdefault((dest, n), []).extend(
                    l for l in z.read(n).decode().splitlines() if l.strip() and not l.startswith('#'))
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))


lib_res, lib_pkgs, lib_assets = [], [], []
for rel in all_aars:
    dest = os.path.join(aar_dir, rel[:-4])
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(os.path.join(files, rel)) as z:
        if mode == 'classes':
            z.extractall(dest, [n for n in z.namelist() if n == 'classes.jar' or n.startswith('libs/')])
        else:
            z.extractall(dest, [n for n in z.namelist() if n.startswith(('res/', 'assets/')) or n in ('AndroidManifest.xml', 'R.txt')])
    if mode == 'classes':
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                extract_jar(j, classes)
        continue
    m = os.path.join(dest, 'AndroidManifest.xml')
    if os.path.exists(m) and os.path.isdir(os.path.join(dest, 'res')):
        pkg = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
        if pkg:
            lib_pkgs.append(pkg.group(1))
    if os.path.isdir(os.path.join(dest, 'res')):
        lib_res.append(os.path.join(dest, 'res'))
    if os.path.isdir(os.path.join(dest, 'assets')):
        lib_assets.append(os.path.join(dest, 'assets'))
if mode == 'classes':
    for (dest, n), lines in services.items():
        p = os.path.join(dest, n)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        seen = []
        for l in lines:
            if l not in seen:
                seen.append(l)
        with open(p, 'w') as f:
            f.write('\n'.join(seen) + '\n')
    open(stamp, 'w').write('ok\n')
    print('android_prep classes: %d AARs merged into %s' % (len(all_aars), classes))
    sys.exit(0)
print('android_prep res: %d AARs, %d with res/' % (len(all_aars), len(lib_res)))

# ---------------------------------------------------------------- resources
TOOL = os.environ.get('SPIKE_AAPT', 'aapt2')     # aapt2 (default) or aapt (v1); both in Debian's package aapt
shutil.rmtree(out_android, ignore_errors=True)
shutil.rmtree(gen_r, ignore_errors=True)
os.makedirs(out_android)
os.makedirs(gen_r)


def run(cmd, **kw):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    # aapt prints one warning per lookup past the end of framework-res's attr table when the shim is loaded
    out = '\n'.join(l for l in r.stdout.splitlines()
                    if 'is beyond type entryCount' not in l and 'entry count inconsistent' not in l)
    if r.returncode != 0:
        sys.exit('android_prep: %s failed:\n%s' % (cmd[0], out[-4000:]))
    return out


# 1. framework attributes newer than Android 10's framework-res (android:lStar, ...): a shim package
#    'android' (id 0x01) that declares them at their real ids, taken from android-all's android.R.attr,
#    is passed as a second -I; at run time Robolectric's Android 15 has them at those ids.
fw_attrs_cache = os.path.join(target, 'framework-attrs.txt')
if not os.path.exists(fw_attrs_cache):
    dump = run(['aapt', 'dump', 'resources', FRAMEWORK])
    open(fw_attrs_cache, 'w').write('\n'.join(sorted(set(re.findall(r'android:(\w+/\w+):', dump)))))
fw_attrs = set(open(fw_attrs_cache).read().split())
used = set()
xmls = [MANIFEST] + [os.path.join(dp, f) for r in lib_res + [SRC_RES] for dp, _, fs in os.walk(r) for f in fs]
for x in xmls:
    if x.endswith('.xml'):
        t = open(x, encoding='utf-8', errors='replace').read()
        t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
        used |= set('attr/' + n for n in re.findall(r'name="android:(\w+)"', t) + re.findall(r'\bandroid:(\w+)\s*=', t))
        # framework colours newer than Android 10 (system_accent1_100, ...) referenced as values
        used |= set('color/' + n for n in re.findall(r'@android:color/(\w+)', t))
missing = sorted(used - fw_attrs)
includes = ['-I', FRAMEWORK]
if missing:
    android_all = [p for p in os.environ.get('ANDROID_ALL', '').split(os.pathsep) if p]
    if not android_all:
        import glob
        android_all = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))
        android_all.sort(key=lambda p: ('15-robolectric-14663667-2' not in p, p))
    ids = {}
    for typ in sorted(set(m.split('/')[0] for m in missing)):
        jp = subprocess.run(['javap', '-constants', '-cp', android_all[0], 'android.R$' + typ],
                            stdout=subprocess.PIPE, text=True).stdout
        ids.update(('%s/%s' % (typ, n), int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', jp))
    shim = os.path.join(out_android, 'shim')
    os.makedirs(os.path.join(shim, 'res/values'))
    open(os.path.join(shim, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(shim, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources>\n')
        for m in missing:
            typ, n = m.split('/')
            if m not in ids:
                sys.exit('android_prep: android:%s is neither in framework-res nor in android.R' % m)
            if typ == 'attr':
                f.write('  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' % n)
            else:
                f.write('  <color name="%s">#ff000000</color>\n' % n)
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, n, ids[m]))
        f.write('</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(shim, 'AndroidManifest.xml'),
         '-S', os.path.join(shim, 'res'), '-F', os.path.join(shim, 'shim.apk')])
    includes += ['-I', os.path.join(shim, 'shim.apk')]
    print('android_prep: %d framework resources shimmed (%s, ...)' % (len(missing), ' '.join(missing[:3])))

# 2. committed R.java files: their packages get no generated R; their ids are checked below
committed = {}
held = [l.split('#')[0].strip() for l in open(HELD, encoding='utf-8')] if os.path.exists(HELD) else []
for root in SRC_JAVA:
    for dp, _, fs in os.walk(root):
        rel = os.path.relpath(os.path.join(dp, 'R.java'), root)
        if 'R.java' in fs and not any(h and (rel == h or h.endswith('/') and rel.startswith(h)) for h in held):
            t = open(os.path.join(dp, 'R.java'), encoding='utf-8').read()
            pkg = re.search(r'^package ([\w.]+);', t, re.M).group(1)
            committed[pkg] = {}
            cls = None
            for line in t.split('\n'):   # R.java files come in several layouts (indent, final static, hex ids)
                mm = re.search(r'static (?:final )?class (\w+)|final static class (\w+)', line)
                if mm:
                    cls = mm.group(1) or mm.group(2)
                    continue
                for n, v in re.findall(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', line):
                    committed[pkg][(cls, n)] = int(v, 0)
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
extra = sorted(set(p for p in lib_pkgs + OWN_R_PACKAGES if p not in committed and p != app_pkg))

# 3. merged assets (app first, then libraries)
assets = os.path.join(out_android, 'assets')
os.makedirs(assets)
for a in lib_assets[::-1] + [SRC_ASSETS]:
    if os.path.isdir(a):
        shutil.copytree(a, assets, dirs_exist_ok=True)

apk = os.path.join(out_android, 'resources.ap_')
symbols = os.path.join(out_android, 'R.txt')
if TOOL == 'aapt2':
    # stable ids = every id of every committed R.java (+ src/main/res/values/public.xml if present)
    stable = os.path.join(out_android, 'stable-ids.txt')
    pins = {}
    pub = os.path.join(SRC_RES, 'values/public.xml')
    if os.path.exists(pub):
        for t, n, i in re.findall(r'type="(\w+)" name="(\w+)" id="(0x[0-9a-fA-F]+)"', open(pub).read()):
            pins[(t, n)] = int(i, 16)
    for fields in committed.values():
        for (t, n), v in fields.items():
            if t != 'styleable':
                pins[(t, n)] = v
    with open(stable, 'w') as f:
        for (t, n), v in sorted(pins.items()):
            # the table names styles with dots (Theme.MindPower), R.java with underscores
            f.write('%s:%s/%s = 0x%08x\n' % (app_pkg, t, n.replace('_', '.') if t == 'style' else n, v))
    comp = os.path.join(out_android, 'compiled')
    os.makedirs(comp)
    overlays = []
    for i, r in enumerate(lib_res[::-1]):   # lowest priority first; later -R overrides earlier
        z = os.path.join(comp, 'lib%03d.zip' % i)
        run(['aapt2', 'compile', '--dir', r, '-o', z])
        overlays += ['-R', z]
    app_res = os.path.join(out_android, 'app-res')
    shutil.copytree(SRC_RES, app_res, ignore=shutil.ignore_patterns('public.xml'))
    z = os.path.join(comp, 'app.zip')
    run(['aapt2', 'compile', '--dir', app_res, '-o', z])
    overlays += ['-R', z]
    cmd = ['aapt2', 'link', '-o', apk, '--manifest', MANIFEST] + includes + [
        '--stable-ids', stable, '--java', gen_r, '--non-final-ids', '--auto-add-overlay',
        '--output-text-symbols', symbols, '-A', assets] + overlays
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    run(cmd)
else:
    # aapt v1: app res first (first -S wins), libraries as overlays; it does not know aapt2's <id/> tag
    fixed = os.path.join(out_android, 'lib-res')
    sdirs = ['-S', SRC_RES]
    for i, r in enumerate(lib_res):
        d = os.path.join(fixed, '%03d' % i)
        shutil.copytree(r, d)
        for dp, _, fs in os.walk(d):
            if os.path.basename(dp).startswith('values'):
                for f in fs:
                    p = os.path.join(dp, f)
                    t = open(p, encoding='utf-8').read()
                    t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    if t2 != t:
                        open(p, 'w', encoding='utf-8').write(t2)
        sdirs += ['-S', d]
    os.makedirs(symbols)
    cmd = ['aapt', 'package', '-f', '-m', '-M', MANIFEST] + includes + sdirs + [
        '--auto-add-overlay', '-F', apk, '-J', gen_r, '--non-constant-id', '-A', assets,
        '--output-text-symbols', symbols]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    run(cmd)
    symbols = os.path.join(symbols, 'R.txt')

# 4. generated R of committed packages is dropped; the committed ids must be what the table has
table = {}
for line in open(symbols):
    p = line.split()
    if len(p) >= 4 and p[0] == 'int':
        table[(p[1], p[2])] = int(p[3], 16)
bad = []
for pkg, fields in committed.items():
    d = os.path.join(gen_r, *pkg.split('.'))
    if os.path.exists(os.path.join(d, 'R.java')):
        os.remove(os.path.join(d, 'R.java'))
    for k, v in fields.items():
        if table.get(k) != v:
            bad.append('%s.R.%s.%s = %d, table has %s' % (pkg, k[0], k[1], v, table.get(k)))
if bad:
    sys.exit('android_prep: committed R ids not kept (pin them in src/main/res/values/public.xml):\n  '
             + '\n  '.join(bad))

# 5. what AGP hands Robolectric (binary resources mode)
cfg = os.path.join(test_classes, 'com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=%s\n' % (MANIFEST, apk, assets, app_pkg))
open(stamp, 'w').write('ok\n')
print('android_prep res: %s linked %d resource dirs; R for %d library packages; %d committed R package(s) kept'
      % (TOOL, len(lib_res) + 1, len(extra), len(committed)))
