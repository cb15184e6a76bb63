#!/usr/bin/env python3
"""The resource step of the build, run by Maven in generate-sources.

Unpacks each AAR of target/aars (classes.jar into the class output folder, res/ into target/aar-res),
writes what Debian's aapt (v1) can't read of an AAR's resources in the form it reads, then runs aapt
over the app's res and the AARs' res: R for the app's packages (src/main/r-packages.txt) and for each
AAR's package, and the resource package that Robolectric loads through test_config.properties.
Usage: android_resources.py BASEDIR TARGETDIR CLASSESDIR"""
import os, re, subprocess, sys, zipfile, xml.etree.ElementTree as ET

base, target, classes = sys.argv[1:4]
framework = '/usr/share/android-framework-res/framework-res.apk'
aars, res_dirs, packages = os.path.join(target, 'aars'), [], []
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')


def aapt1_form(text, in_layout):
    """aapt2's <id name=.../>, a styleable giving an android: attr a format or naming one attr
    twice, and an @id/ used before its @+id/ in a layout, as aapt v1 takes them."""
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def once(match):
        seen, out = set(), []
        for part in re.split(r'(<attr name="[^"]+"\s*/>)', match.group(0)):
            name = re.match(r'<attr name="([^"]+)"\s*/>$', part)
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            out.append(part)
        return ''.join(out)

    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', once, text, flags=re.S)
    if in_layout:
        text = text.replace('"@id/', '"@+id/')
    return text


for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith('.aar'):
        continue
    out = os.path.join(target, 'aar-res', name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        entries = aar.namelist()
        if 'classes.jar' in entries:
            jar = os.path.join(target, 'aar-res', name[:-4] + '.jar')
            os.makedirs(os.path.dirname(jar), exist_ok=True)
            with open(jar, 'wb') as f:
                f.write(aar.read('classes.jar'))
            with zipfile.ZipFile(jar) as cj:
                cj.extractall(classes, [e for e in cj.namelist() if e.endswith(('.class', '.kotlin_module'))])
        package = ET.fromstring(aar.read('AndroidManifest.xml')).get('package')
        if not any(e.startswith('res/') and not e.endswith('/') for e in entries):
            continue
        for e in entries:
            if e.startswith('res/') and not e.endswith('/'):
                aar.extract(e, out)
    for d, _, fs in os.walk(os.path.join(out, 'res')):
        for f in fs:
            if f.endswith('.xml'):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8').read()
                fixed = aapt1_form(text, os.path.basename(d).startswith('layout'))
                if fixed != text:
                    open(p, 'w', encoding='utf-8').write(fixed)
    res_dirs.append(os.path.join(out, 'res'))
    packages.append(package)

with open(os.path.join(base, 'src/main/r-packages.txt')) as f:
    packages += [l.strip() for l in f if l.strip()]
gen = os.path.join(target, 'generated-sources/r')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest,
       '-S', os.path.join(base, 'src/main/res')]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', framework, '--extra-packages', ':'.join(dict.fromkeys(packages)),
        '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)

os.makedirs(os.path.join(classes, 'com/android/tools'), exist_ok=True)
with open(os.path.join(classes, 'com/android/tools/test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\n'
            f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
            f'android_custom_package={ET.parse(manifest).getroot().get("package")}\n')
