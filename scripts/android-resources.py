#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven has no Android plug-in here, so this does what the Android build would:
- puts the classes of every AAR dependency on the class path (target/classes, test-only AARs in
  target/test-classes), merging META-INF/services;
- merges the libraries' manifests into the app's (components, permissions);
- links the app's and the libraries' res with Debian's aapt (v1, against the API 29 framework) into
  target/resources.ap_, after adapting the library res to what aapt v1 reads;
- writes R for the app and one R per library package with the final ids;
- writes the Robolectric test config.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
PKG = 'com.galsaro.betcodes'
EXTRA_PACKAGES = ['com.norbedor.checkout']  # first-commit code that reads the app's R under its own package
GIVEN_R = {'androidx.navigation.common'}  # R classes that the sources hold
FIREBASE_UI = ['com.firebaseui:firebase-ui-common:8.0.2:aar', 'com.firebaseui:firebase-ui-firestore:8.0.2:aar']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
DROPPED_QUALIFIERS = re.compile(r'-v(3[0-9])\b')


def aar_list(name):
    text = open(os.path.join(T, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')] if text else []


def unpack(aar, classes_dir):
    out = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] if os.path.exists(os.path.join(out, 'classes.jar')) else []
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if info.is_dir():
                    continue
                dest = os.path.join(classes_dir, info.filename)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(info)
                if info.filename.startswith('META-INF/services/') and os.path.exists(dest):
                    old = open(dest, 'rb').read()
                    if data not in old:
                        data = old.rstrip(b'\n') + b'\n' + data
                open(dest, 'wb').write(data)
    return out


def framework_symbols():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01\w+ android:(\w+/[\w.]+):', out))


def fix_library_res(src, dest, fw):
    """Copies a library's res, dropping what aapt v1 with the API 29 framework can't read."""
    def known(ref):  # ref like 'attr/lStar'
        return ref in fw

    macros = {}
    for d in sorted(os.listdir(src)):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    expand = lambda text: re.sub(r'@macro/(\w+)', lambda m: expand(macros[m.group(1)]), text)
    for d in sorted(os.listdir(src)):
        if DROPPED_QUALIFIERS.search(d):
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            path = os.path.join(src, d, f)
            os.makedirs(os.path.join(dest, d), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dest, d, f))
                continue
            if d.startswith('values') and f == 'public.xml':
                continue
            text = expand(open(path, encoding='utf-8').read())
            if d.startswith('values'):
                text = fix_values(text, known)
            else:
                text = re.sub(r'\sandroid:(\w+)="[^"]*"',
                              lambda m: m.group(0) if known('attr/' + m.group(1)) else '', text)
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dest, d, f), 'w', encoding='utf-8').write(text)


def fix_values(text, known):
    root = ET.fromstring(text.encode('utf-8'))
    for m in root.findall('macro'):
        root.remove(m)

    def bad_ref(value):
        for t, n in re.findall(r'[?@]android:(?:(\w+)/)?([\w.]+)', value or ''):
            if not known((t or 'attr') + '/' + n):
                return True
        return False

    for el in list(root):
        if el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        if el.tag in ('style', 'declare-styleable', 'attr', 'string-array', 'array', 'integer-array'):
            seen = set()
            for child in list(el):
                name = child.get('name') or ''
                if name.startswith('android:') and not known('attr/' + name[8:]):
                    el.remove(child)
                    continue
                if el.tag == 'declare-styleable' and child.tag == 'attr':
                    if name in seen:
                        el.remove(child)
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        child.attrib.pop('format', None)
                        for sub in list(child):
                            child.remove(sub)
                if bad_ref(child.text):
                    el.remove(child)
            if el.tag == 'style' and bad_ref(el.get('parent')):
                root.remove(el)
        if el in list(root) and el.tag not in ('style', 'declare-styleable') and bad_ref(el.text):
            root.remove(el)
        if el.tag in ('overlayable', 'staging-public-group', 'staging-public-group-final', 'public-group', 'public'):
            root.remove(el)
    return ET.tostring(root, encoding='unicode')


def merge_manifests(app_manifest, libs, dest):
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find('application')
    key = lambda e: (e.tag, e.get('{%s}name' % ANDROID_NS))
    components = {key(e): e for e in app}
    permissions = {key(e) for e in root if e.tag.startswith('uses-permission')}
    for lib in libs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        text = open(path, encoding='utf-8').read().replace('${applicationId}', PKG)
        lroot = ET.fromstring(text.encode('utf-8'))
        for e in lroot:
            if e.tag.startswith('uses-permission') and key(e) not in permissions:
                permissions.add(key(e))
                root.insert(0, e)
        lapp = lroot.find('application')
        for e in (lapp if lapp is not None else []):
            for a in [a for a in e.attrib if a.startswith('{http://schemas.android.com/tools}')]:
                del e.attrib[a]
            if key(e) in components:
                existing = components[key(e)]
                names = {key(c) for c in existing}
                for c in e:
                    if key(c) not in names:
                        existing.append(c)
            else:
                components[key(e)] = e
                app.append(e)
    tree.write(dest, encoding='utf-8', xml_declaration=True)


def library_symbols(lib, final, packages):
    """Adds a library's R.txt symbols, with the final ids, to its package's R."""
    rtxt = os.path.join(lib, 'R.txt')
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
        return
    package = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read())
    if not package or package.group(1) in GIVEN_R or package.group(1) in [PKG] + EXTRA_PACKAGES:
        return
    classes = packages.setdefault(package.group(1), {})
    for line in open(rtxt):
        parts = line.split(None, 3)
        # The dropped android:lStar leaves X_android_lStar without an index; X_lStar stands in for it.
        name = parts[2] if len(parts) < 4 or (parts[1], parts[2]) in final else parts[2].replace('_android_', '_')
        if len(parts) == 4 and (parts[1], name) in final:
            kind, value = final[(parts[1], name)]
            classes.setdefault(parts[1], {})[parts[2]] = '    public static final %s %s = %s;' % (kind, parts[2], value)


def write_r(package, classes, rdir):
    out = os.path.join(rdir, package.replace('.', '/'))
    os.makedirs(out, exist_ok=True)
    body = '\n'.join('  public static final class %s {\n%s\n  }' % (t, '\n'.join(f.values()))
                     for t, f in sorted(classes.items()))
    open(os.path.join(out, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, body))


def aapt(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


def main():
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    # firebase-ui's POMs import a firebase-bom that isn't served, so Maven can't take them as
    # dependencies; dependency:copy 2.8 fetches the AARs without reading their POMs.
    extra = os.path.join(T, 'extra-aars')
    for artifact in FIREBASE_UI:
        if not os.path.exists(os.path.join(extra, artifact.split(':')[1] + '-' + artifact.split(':')[2] + '.aar')):
            subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:2.8:copy',
                            '-Dartifact=' + artifact, '-DoutputDirectory=' + extra], cwd=T, check=True)
    compile_aars = aar_list('aars-compile.txt') + sorted(os.path.join(extra, a) for a in os.listdir(extra))
    test_aars = [a for a in aar_list('aars-test.txt') if a not in compile_aars]
    libs = [unpack(a, classes) for a in compile_aars]
    for a in test_aars:
        unpack(a, test_classes)

    fw = framework_symbols()
    res_dirs = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            dest = os.path.join(T, 'aar-res', os.path.basename(lib))
            if not os.path.isdir(dest):
                fix_library_res(os.path.join(lib, 'res'), dest, fw)
            res_dirs.append(dest)

    # aapt v1 has no navigation type: the graph goes in as xml, and R.navigation names the same id.
    app_res = os.path.join(T, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, 'src/main/res'), app_res)
    nav = os.path.join(app_res, 'navigation')
    navigation = sorted(f[:-4] for f in os.listdir(nav)) if os.path.isdir(nav) else []
    for f in navigation:
        os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
        shutil.move(os.path.join(nav, f + '.xml'), os.path.join(app_res, 'xml', f + '.xml'))
    shutil.rmtree(nav, ignore_errors=True)
    for d, _, files in os.walk(app_res):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8').read()
                open(p, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))

    manifest = os.path.join(T, 'AndroidManifest.xml')
    merge_manifests(os.path.join(BASE, 'src/main/AndroidManifest.xml'), libs, manifest)

    rdir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '24', '--target-sdk-version', '34', '-M', manifest,
           '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'), '-J', rdir,
           '--output-text-symbols', T, '--extra-packages', ':'.join(EXTRA_PACKAGES), '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    # The given navigation-common R puts attr at type 3 (0x7f03), and aapt v1 wants attr as the first
    # type: a first pass without the pins lists the types, then every other type is pinned past it.
    public = os.path.join(app_res, 'values', 'public.xml')
    pins = open(public).read()
    os.remove(public)
    aapt(cmd)
    types = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, rtype, name, value = line.split(' ', 3)
        if rtype not in ('attr', 'styleable') and (rtype != 'style' or '_' not in name):  # R.txt writes a style's dots as _
            types.setdefault(rtype, name)
    types = sorted(types.items())
    pins = pins.replace('</resources>', ''.join('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, n, i + 4)
                                               for i, (t, n) in enumerate(types)) + '</resources>')
    open(public, 'w').write(pins)
    aapt(cmd)

    final = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        final[(rtype, name)] = (kind, value.replace('{ ', '{').replace(' }', '}'))
    for package in [PKG] + EXTRA_PACKAGES:
        p = os.path.join(rdir, package.replace('.', '/'), 'R.java')
        text = open(p).read()
        alias = '  public static final class navigation {\n%s\n  }\n' % '\n'.join(
            '    public static final int %s = xml.%s;' % (n, n) for n in navigation)
        open(p, 'w').write(text[:text.rindex('}')] + alias + '}\n')
    packages = {}
    for lib in libs:
        library_symbols(lib, final, packages)
    for package, classes in packages.items():
        write_r(package, classes, rdir)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(BASE, 'src/main/assets')
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
        % (os.path.join(T, 'resources.ap_'), manifest, assets, PKG))


if __name__ == '__main__':
    main()
