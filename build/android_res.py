#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven has no Android plug-in here, so this script does what the Android build would:
  1. unpacks each AAR that Maven resolved (target/aar-files.txt), copies its res/ and fixes it for Debian's aapt (fixres.py),
  2. links src/main/res (as copied into the build dir) with every AAR's res through aapt, writing R.java for the app
     package and each library package, and target/resources.ap_ for Robolectric,
  3. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so that javac,
     kotlinc and surefire see the library classes,
  4. writes com/android/tools/test_config.properties for Robolectric with the real paths.
Usage: android_res.py <basedir> <build dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.strstudioapps.player.stplayer'

base, target = sys.argv[1], sys.argv[2]
here = os.path.dirname(os.path.abspath(__file__))
aar_dir = os.path.join(target, 'aar')
fixed_dir = os.path.join(target, 'aar-res')
gen_dir = os.path.join(target, 'generated-sources', 'r')
classes_dir = os.path.join(target, 'classes')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')


def framework_attrs():
    path = os.path.join(target, 'framework-attrs.txt')
    if not os.path.exists(path):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out)))
        with open(path, 'w') as f:
            f.write('\n'.join(names))
    return path


def unpack_aars():
    with open(os.path.join(target, 'aar-files.txt')) as f:
        files = [p for p in f.read().strip().split(os.pathsep) if p]
    for path in files:
        folder = os.path.join(aar_dir, os.path.basename(path)[:-4])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(path) as z:
                z.extractall(folder)


def library_res():
    dirs, packages = [], []
    attrs = framework_attrs()
    for lib in sorted(glob.glob(os.path.join(aar_dir, '*'))):
        name = os.path.basename(lib)
        lib_manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(lib_manifest):
            m = re.search(r'package="([^"]+)"', open(lib_manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        fixed = os.path.join(fixed_dir, name)
        if not os.path.isdir(fixed):
            shutil.copytree(res, fixed)
            for folder in glob.glob(os.path.join(fixed, '*')):
                m = re.search(r'-v(\d+)$', os.path.basename(folder))
                if m and int(m.group(1)) >= 31:
                    shutil.rmtree(folder)
            subprocess.run([sys.executable, os.path.join(here, 'fixres.py'), fixed, attrs], check=True)
        dirs.append(fixed)
    return dirs, packages


def link(dirs, packages):
    os.makedirs(gen_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen_dir, '-M', manifest,
           '-S', os.path.join(target, 'res')]
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '-F', apk]
    extra = [p for p in packages if p != APP_PACKAGE]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)


def unpack_classes():
    stamp = os.path.join(target, 'aar-classes.done')
    libs = 'with kotlin modules\n' + '\n'.join(sorted(os.listdir(aar_dir)))
    if os.path.exists(stamp) and open(stamp).read() == libs:
        return
    os.makedirs(classes_dir, exist_ok=True)
    for lib in sorted(glob.glob(os.path.join(aar_dir, '*'))):
        for jar in [os.path.join(lib, 'classes.jar')] + sorted(glob.glob(os.path.join(lib, 'libs', '*.jar'))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # Kotlin needs the module files to see a library's top-level functions
                        if (entry.endswith('.class') and not entry.startswith('META-INF/')) \
                                or entry.endswith('.kotlin_module'):
                            z.extract(entry, classes_dir)
    with open(stamp, 'w') as f:
        f.write(libs)


def test_config():
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_merged_manifest=%s\n' % os.path.abspath(manifest))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


unpack_aars()
dirs, packages = library_res()
link(dirs, packages)
unpack_classes()
test_config()
