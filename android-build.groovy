// Run by gmavenplus in phase initialize (its execute goal resolves the project's dependencies first).
// 1. Every resolved AAR is unpacked to target/aar/; its Artifact is pointed at classes.jar (+ libs/*.jar merged)
//    and given a class-path handler, so kotlin-maven-plugin, javac and surefire see it (Maven resolves once per build).
// 2. aapt 1 (Debian, Android 10) links src/main/res + every AAR's res/ into target/resources.ap_ against Debian's
//    framework-res.apk plus a generated supplement that declares the public framework resources newer than
//    Android 10 (ids read from android-all's android.R), and writes R.java for the app package and, through
//    --extra-packages, for every AAR's package (same ids). aapt2-only syntax in AAR res is rewritten first.
// 3. Robolectric finds manifest + compiled resources through com/android/tools/test_config.properties.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

// 0. Sources: src/main/java less the files that not-in-build.txt names (the first commit's files that do not
//    compile yet) are mirrored into target/build-src, which replaces src/main/java as a compile source root;
//    stubs/sdk (stand-ins for outside SDKs) is compiled with them, stubs/backend (the stand-in server) with the tests.
File srcDir = new File(project.basedir, 'src/main/java')
File notInBuild = new File(project.basedir, 'not-in-build.txt')
Set<String> left = notInBuild.exists() ? notInBuild.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
File buildSrc = new File(project.build.directory, 'build-src')
Set<String> kept = [] as Set
def relOf = { File root, File f -> root.toPath().relativize(f.toPath()).toString().replace('\\', '/') }
srcDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = relOf(srcDir, f)
    if (rel in left) return
    kept << rel
    File dst = new File(buildSrc, rel)
    if (!dst.exists() || dst.lastModified() != f.lastModified() || dst.length() != f.length()) {
        dst.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
            java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (buildSrc.isDirectory()) buildSrc.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (!(relOf(buildSrc, f) in kept)) f.delete() }
project.compileSourceRoots.remove(srcDir.path)
project.compileSourceRoots.remove(srcDir.absolutePath)
project.addCompileSourceRoot(buildSrc.path)
File stubSdk = new File(project.basedir, 'stubs/sdk')
if (stubSdk.isDirectory()) project.addCompileSourceRoot(stubSdk.path)
File stubBackend = new File(project.basedir, 'stubs/backend')
if (stubBackend.isDirectory()) project.addTestCompileSourceRoot(stubBackend.path)
log.info("sources: ${kept.size()} files of src/main/java in the build, ${left.size()} named in not-in-build.txt")

File build = new File(project.build.directory)
build.mkdirs()
String appPkg = project.properties['android.package']
String aapt = project.properties['aapt.executable']
String framework = project.properties['aapt.framework']
File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, 'src/main/res')
File assets = new File(project.basedir, 'src/main/assets')
// -Daapt.compat=false: plain aapt on the AARs' res as published (no rewrite, no framework supplement)
boolean compat = (project.properties['aapt.compat'] ?: session.userProperties['aapt.compat'] ?: 'true') != 'false'

def run = { List<String> cmd, File logFile ->
    Process p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    logFile.text = cmd.join(' ') + '\n' + out
    if (rc != 0) throw new IllegalStateException("${cmd[0]} failed (${rc}), see ${logFile}:\n" + out.readLines().findAll { it.contains('rror') }.take(30).join('\n'))
    out
}

// ---- framework supplement: public framework resources of android-all that Android 10's framework-res lacks
File androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
Set<String> fwNames = [] as Set
run([aapt, 'dump', 'resources', framework], new File(build, 'framework-dump.log')).eachLine { l ->
    def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+\/[\w.]+):/
    if (m.find()) fwNames << m.group(1)
}
File supplement = new File(build, 'framework-supplement/framework-supplement.apk')
if (!compat) supplement = new File(build, 'no-supplement')
else if (androidAll && (!supplement.exists() || supplement.lastModified() < androidAll.lastModified())) {
    File sdir = supplement.parentFile
    sdir.deleteDir(); new File(sdir, 'res/values').mkdirs()
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def pub = new StringBuilder('<resources>\n'), vals = new StringBuilder('<resources>\n')
    Map<String, String> attrFormats = [lStar: 'float']
    ['attr', 'color', 'dimen', 'integer', 'bool', 'string', 'drawable', 'id'].each { type ->
        Class c
        try { c = Class.forName("android.R\$${type}", false, cl) } catch (ClassNotFoundException e) { return }
        def fields = c.declaredFields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int }
        // staged (flagged) APIs live in other type ids, e.g. 0x01b7xxxx: keep the type's main id only
        def typeId = fields.countBy { (it.getInt(null) >>> 16) & 0xff }.max { it.value }?.key
        fields.each { f ->
            if ("${type}/${f.name}" in fwNames) return
            int id = f.getInt(null)
            if (((id >>> 16) & 0xff) != typeId) return
            pub << "  <public type=\"${type}\" name=\"${f.name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
            switch (type) {
                case 'attr': vals << (attrFormats[f.name] ? "  <attr name=\"${f.name}\" format=\"${attrFormats[f.name]}\"/>\n" : "  <attr name=\"${f.name}\"/>\n"); break
                case 'color': case 'drawable': vals << "  <item type=\"${type}\" name=\"${f.name}\">#00000000</item>\n"; break
                case 'dimen': vals << "  <dimen name=\"${f.name}\">0dp</dimen>\n"; break
                case 'integer': vals << "  <integer name=\"${f.name}\">0</integer>\n"; break
                case 'bool': vals << "  <bool name=\"${f.name}\">false</bool>\n"; break
                case 'string': vals << "  <string name=\"${f.name}\"></string>\n"; break
                case 'id': vals << "  <item type=\"id\" name=\"${f.name}\"/>\n"; break
            }
            fwNames << "${type}/${f.name}".toString()
        }
    }
    new File(sdir, 'res/values/public.xml').text = pub.append('</resources>\n').toString()
    new File(sdir, 'res/values/values.xml').text = vals.append('</resources>\n').toString()
    new File(sdir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', "${sdir}/AndroidManifest.xml", '-S', "${sdir}/res", '-F', supplement.path], new File(build, 'aapt-supplement.log'))
} else if (supplement.exists()) {
    new File(supplement.parentFile, 'res/values/public.xml').eachLine { l ->
        def m = l =~ /type="(\w+)" name="([\w.]+)"/
        if (m.find()) fwNames << "${m.group(1)}/${m.group(2)}".toString()
    }
}
Set<String> fwAttrs = fwNames.findAll { it.startsWith('attr/') }.collect { it.substring(5) } as Set

// ---- AARs -> class path + res folders
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true
List<File> libRes = []
Map<String, List<File>> libSymbols = [:]   // package -> R.txt files of the AARs with that package
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(build, "${compat ? 'aar' : 'aar-raw'}/${a.groupId}_${a.artifactId}_${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    File script = new File(project.basedir, 'android-build.groovy')
    if (aar.name.endsWith('.aar') && (!stamp.exists() || stamp.lastModified() < aar.lastModified() || stamp.lastModified() < script.lastModified())) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { e ->
                File out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
        if (compat) patchResForAapt1(new File(dir, 'res'), fwAttrs)
        mergeLibsJars(dir)
        stamp.text = aar.path
    }
    File classes = new File(dir, 'classes-all.jar')
    if (!classes.exists()) classes = new File(dir, 'classes.jar')
    if (classes.exists()) a.file = classes
    a.artifactHandler = handler
    if (a.scope == 'test') return
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libRes << res
    File m = new File(dir, 'AndroidManifest.xml')
    String pkg = m.exists() ? m.text.find(/package\s*=\s*"([^"]+)"/) { all, p -> p } : null
    if (pkg && pkg != appPkg && new File(dir, 'R.txt').length() > 0) libSymbols.computeIfAbsent(pkg) { [] } << new File(dir, 'R.txt')
}

// ---- aapt
File gen = new File(build, 'generated-sources/aapt')
gen.deleteDir(); gen.mkdirs()
File apk = new File(build, 'resources.ap_')
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
    '-I', framework, '-J', gen.path, '-F', apk.path, '--output-text-symbols', build.path, '-S', appRes.path]
if (supplement.exists()) cmd += ['-I', supplement.path]
// the app's own modules that have R classes of their own get the same ids
String extraPkgs = project.properties['android.extraPackages']
if (extraPkgs) cmd += ['--extra-packages', extraPkgs]
libRes.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
log.info("aapt: app res + ${libRes.size()} AAR res folders")
run(cmd, new File(build, 'aapt.log'))
project.addCompileSourceRoot(gen.path)

// Library R classes, as the Android Gradle plugin makes them: the symbols of each AAR's R.txt, with the app's final ids
Map<String, String[]> appSymbols = [:]
new File(build, 'R.txt').eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) appSymbols["${p[1]} ${p[2]}".toString()] = p }
libSymbols.each { pkg, files ->
    Map<String, Map<String, String[]>> byType = new TreeMap()
    int missing = 0
    files.each { f -> f.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length < 4) return
        def sym = appSymbols["${p[1]} ${p[2]}".toString()]
        if (sym == null) { missing++; return }
        byType.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = sym
    } }
    if (missing) log.debug("${pkg}: ${missing} R.txt symbols not in the app's resources (left out, as AGP does)")
    StringBuilder java = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { type, syms ->
        java << "    public static final class ${type} {\n        private ${type}() {}\n"
        syms.each { name, p -> java << "        public static final ${p[0]} ${name} = ${p[3]};\n" }
        java << "    }\n"
    }
    File out = new File(gen, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = java.append('}\n').toString()
}
log.info("R classes: ${appPkg} (aapt) + ${libSymbols.size()} library packages (from their R.txt)")

// ---- Robolectric: where the manifest and the compiled resources are
File cfgRoot = new File(build, 'generated-test-resources/robolectric')
File cfg = new File(cfgRoot, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def esc = { File f -> f.absolutePath.replace('\\', '/') }
// Robolectric 4.18 reads exactly these three keys (DefaultManifestFactory); assets travel inside the .ap_ (aapt -A)
cfg.text = "android_merged_manifest=${esc(manifest)}\nandroid_resource_apk=${esc(apk)}\nandroid_custom_package=${appPkg}\n"
project.addTestResource(new Resource(directory: cfgRoot.path))

// Rewrites aapt2-only constructs in an AAR's compiled res/ so that aapt 1 accepts them.
void patchResForAapt1(File res, Set<String> fwAttrs) {
    if (!res.isDirectory()) return
    Map<String, String> macros = [:]
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        String o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>\s*/) { all, n, v -> macros[n] = v.trim(); '' }
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<font\s+name="([^"]+)"\s*>([^<]*)<\/font>/, '<item type="font" name="$1">$2</item>')
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            // a declare-styleable may not give a format to a framework attribute
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // framework attributes unknown even to the supplement
            t = t.replaceAll(/\s*<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> n in fwAttrs ? all : '' }
            t = t.replaceAll(/(?s)\s*<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
        } else {
            if (f.parentFile.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')  // aapt 1 wants ids declared before use
            t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    if (macros) res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        if (!t.contains('@macro/')) return
        for (int i = 0; i < 5 && t.contains('@macro/'); i++)
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        f.setText(t, 'UTF-8')
    }
}

// classes.jar + libs/*.jar of an AAR -> classes-all.jar (only when libs/ has jars)
void mergeLibsJars(File dir) {
    File libs = new File(dir, 'libs')
    List<File> jars = libs.isDirectory() ? libs.listFiles().findAll { it.name.endsWith('.jar') } : []
    if (!jars) return
    Set<String> seen = []
    new ZipOutputStream(new FileOutputStream(new File(dir, 'classes-all.jar'))).withCloseable { zos ->
        ([new File(dir, 'classes.jar')] + jars).findAll { it.exists() }.each { j ->
            new ZipFile(j).withCloseable { z ->
                z.entries().findAll { !it.directory && it.name != 'META-INF/MANIFEST.MF' && seen.add(it.name) }.each { e ->
                    zos.putNextEntry(new ZipEntry(e.name))
                    zos << z.getInputStream(e)
                    zos.closeEntry()
                }
            }
        }
    }
}
