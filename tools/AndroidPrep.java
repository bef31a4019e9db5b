// Build step run by Maven (exec-maven-plugin) before compiling: the part of an Android build that Maven lacks.
// It unpacks the AARs' classes onto the class path, makes their resources readable by Debian's aapt (v1),
// runs aapt to build R.java and the compiled resource package, and tells Robolectric where that package is.
// Usage: java tools/AndroidPrep.java <basedir> <target> <app package> <android-all jar> [stand-in packages that read R, comma-separated]
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int MAX_API = 29; // framework-res.apk of Debian is API 29

    /**
     * Set once by main from its arguments, before any other method reads them.
     */
    static Path base, target;
    static String appPackage;
    /**
     * Names of the android: attributes the framework package defines, filled by readFrameworkAttrs
     * before any rewrite; every android: attribute reference whose name is not here is removed
     * from library resources.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    // styleable name -> android attrs dropped from it (re-added to R after aapt)
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    /**
     * Macro name to trimmed body, gathered from all libraries before any file is rewritten, so a
     * reference in one library can use a macro defined in another; a later definition of the same
     * name replaces an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        appPackage = args[2];
        Path androidAll = Paths.get(args[3]);

        // The order matters: readFrameworkAttrs needs aapt, rewriteRes needs frameworkAttrs and
        // the full macro table, and readdAndroidAttrs needs the styleable attrs that rewriteRes
        // recorded as dropped.
        ensureAapt();
        readFrameworkAttrs();

        Set<String> mainAars = listAars(target.resolve("aars/main"));
        Set<String> testAars = listAars(target.resolve("aars/test"));
        // An AAR in both lists is unpacked once, into the main classes, so only test-only AARs go
        // to test-classes.
        testAars.removeAll(mainAars);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aapt/res");
        // rewriteRes edits the copied files in place, so each run starts from freshly unpacked
        // copies, and resources removed from an AAR don't linger.
        deleteTree(resRoot);
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        // Packages given on the command line get an R copy whether or not their AAR has resources.
        if (args.length > 4) libPackages.addAll(Arrays.asList(args[4].split(",")));
        for (String aar : mainAars) {
            Path dir = resRoot.resolve(aar.replace(".aar", ""));
            String pkg = unpackAar(target.resolve("aars/main").resolve(aar), classes, dir);
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            // An AAR gets its own R package only when it has a res folder or a non-empty R.txt; a
            // null package from a manifest without package= is skipped.
            if (pkg != null && (Files.isDirectory(dir.resolve("res")) || nonEmpty(dir.resolve("R.txt")))) libPackages.add(pkg);
        }
        // A null resource folder makes unpackAar copy only classes, so test AAR resources never
        // reach aapt.
        for (String aar : testAars) unpackAar(target.resolve("aars/test").resolve(aar), testClasses, null);

        // material first, then appcompat, then the rest (aapt v1: the first -S wins)
        libRes.sort(Comparator.comparingInt((Path p) -> p.toString().contains("material") ? 0 : p.toString().contains("appcompat") ? 1 : 2)
                .thenComparing(Path::toString));
        for (Path res : libRes) collectMacros(res);
        for (Path res : libRes) rewriteRes(res);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package folders in -J, -f overwrites old output, and
        // --auto-add-overlay lets the later -S folders add resources the first one lacks instead
        // of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("aapt/resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString(), "-A", base.resolve("src/main/assets").toString()));
        // The app's own res is the first -S, so it wins over every library.
        for (Path res : libRes) { cmd.add("-S"); cmd.add(res.toString()); }
        run(cmd);

        Path rFile = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = read(rFile);
        r = r.replaceAll("(?s)/\\*\\*.*?\\*/\\s*", "");
        r = readdAndroidAttrs(r, androidAll);
        Files.write(rFile, r.getBytes(StandardCharsets.UTF_8));
        for (String pkg : libPackages) {
            // Skips the app package and any package with a hand-written R.java in the sources,
            // which would clash as a duplicate class.
            if (pkg.equals(appPackage) || Files.exists(base.resolve("src/main/java").resolve(pkg.replace('.', '/')).resolve("R.java"))) continue;
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Each library R is the app's R with only the package line changed, so all packages
            // share the same ids from the one merged resource table.
            Files.write(out, r.replace("package " + appPackage + ";", "package " + pkg + ";").getBytes(StandardCharsets.UTF_8));
        }

        // Robolectric reads this path from the test class path; absolute paths keep it valid
        // whatever folder the tests run from.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("aapt/resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Installs aapt and the framework package through apt-get only when the user name is root;
     * otherwise a missing tool stops the build with the install hint.
     */
    static void ensureAapt() throws Exception {
        boolean has = Files.exists(Paths.get(FRAMEWORK));
        // An IOException here means aapt is not on the path; &= keeps the result false when the
        // framework file is missing, even if aapt runs.
        try { has &= new ProcessBuilder("aapt", "v").redirectErrorStream(true).start().waitFor() == 0; } catch (IOException e) { has = false; }
        if (has) return;
        if (!"root".equals(System.getProperty("user.name")))
            throw new IllegalStateException("aapt and android-framework-res are needed: apt-get install aapt android-framework-res");
        run(List.of("apt-get", "update", "-qq"));
        run(List.of("apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"));
    }

    static void readFrameworkAttrs() throws Exception {
        // Reads the dump to its end before waitFor, so a full output pipe can't block the child. A
        // line like "spec resource 0x… android:attr/textColor:" adds textColor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    /**
     * A missing folder gives an empty set; the sorted set fixes the unpack order, so which copy
     * wins when two jars hold the same class is the same on every run.
     */
    static Set<String> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    // Unpacks classes.jar and libs/*.jar into classesDir, and res/, R.txt into resDir; returns the manifest's package.
    static String unpackAar(Path aar, Path classesDir, Path resDir) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                            // && binds tighter than ||: directories are skipped, and META-INF
                            // entries are skipped unless they end in .kotlin_module.
                            if (je.isDirectory() || je.getName().startsWith("META-INF/") && !je.getName().endsWith(".kotlin_module")) continue;
                            Path out = classesDir.resolve(je.getName());
                            Files.createDirectories(out.getParent());
                            // Copies only the current jar entry; a class already written by an
                            // earlier jar is replaced.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (resDir != null && (name.startsWith("res/") || name.equals("R.txt"))) {
                    Path out = resDir.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                } else if (name.equals("AndroidManifest.xml")) {
                    String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = PACKAGE.matcher(xml);
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static boolean nonEmpty(Path p) throws IOException {
        return Files.exists(p) && Files.size(p) > 0;
    }

    static final Pattern API_LEVEL = Pattern.compile("v\\d+");

    /**
     * Splits the folder name on dashes and takes the first qualifier of the form v plus digits:
     * values-v31 gives 31, drawable-night-v29 gives 29, and layout gives 0.
     */
    static int apiLevel(Path dir) {
        for (String q : dir.getFileName().toString().split("-")) if (API_LEVEL.matcher(q).matches()) return Integer.parseInt(q.substring(1));
        return 0;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");

    /**
     * Only values folders are searched, since macros are defined only there.
     */
    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * This and the next pattern drop a format on an android: attr reference, whatever its
     * position: <attr format="color" name="android:textColor"/> becomes <attr
     * name="android:textColor"/>.
     */
    static final Pattern ATTR_FORMAT_BEFORE_NAME = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)");
    static final Pattern ATTR_FORMAT_AFTER_NAME = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    /**
     * A dimen whose value ends in %, such as 50%, becomes an untyped item <item type="dimen"
     * name="x">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    // The rewrites that let aapt v1 read resources written for aapt2.
    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            // Removes folders whose qualifier names a level above MAX_API, such as values-v31,
            // since the framework package given to aapt is API 29.
            for (Path dir : s.collect(Collectors.toList())) if (apiLevel(dir) > MAX_API) deleteTree(dir);
        }
        for (Path f : xmlFiles(res)) {
            String xml = read(f), orig = xml;
            // Up to five passes resolve a macro whose body refers to another macro; an unknown
            // name is left as it is, so the loop then runs all five passes and stops.
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(xml);
                xml = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Definitions are removed only after expansion, which is why collectMacros first
                // read every library.
                xml = MACRO.matcher(xml).replaceAll("");
                // <id name="x"/> becomes <item type="id" name="x"/>.
                xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
                xml = ATTR_FORMAT_BEFORE_NAME.matcher(xml).replaceAll("<attr $1");
                xml = ATTR_FORMAT_AFTER_NAME.matcher(xml).replaceAll("$1");
                xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
                xml = dropUnknownAndroidAttrs(xml);
            } else {
                // Turns each id reference into a declaration, so an id aapt has not seen yet is
                // created instead of reported missing.
                xml = xml.replace("=\"@id/", "=\"@+id/");
                Matcher m = ANDROID_ATTR.matcher(xml);
                // Each android:x="..." attribute, with its leading space, is kept only when the
                // framework defines x; app: and tools: attributes are untouched.
                xml = m.replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            }
            // Unchanged files are not rewritten.
            if (!xml.equals(orig)) Files.write(f, xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>");
    /**
     * Matches either a self-closing entry or one with enum or flag children, and takes the
     * whitespace after it, so no blank line is left behind.
     */
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("(?s)<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)\\s*");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("(?s)<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)");
    static final Pattern ANDROID_ITEM = Pattern.compile("(?s)<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)");

    /**
     * Only a declare-styleable tag with nothing but a name matches. Unknown android: entries are
     * removed from its body and recorded under the styleable's name; the same name in several
     * files adds to one set.
     */
    static String dropUnknownAndroidAttrs(String xml) {
        Matcher m = STYLEABLE.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(1), body = m.group(2);
            Matcher a = STYLEABLE_ANDROID_ATTR.matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                boolean known = frameworkAttrs.contains(a.group(1));
                if (!known) droppedStyleableAttrs.computeIfAbsent(name, k -> new TreeSet<>()).add(a.group(1));
                a.appendReplacement(nb, known ? Matcher.quoteReplacement(a.group()) : "");
            }
            a.appendTail(nb);
            m.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + name + "\">" + nb + "</declare-styleable>"));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // top-level attr declarations and style items naming unknown android attrs
        Matcher top = ANDROID_ATTR_DECL.matcher(xml);
        // This runs over the whole text, styleables included, but the android: entries left there
        // are known and so are kept.
        xml = top.replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
        Matcher item = ANDROID_ITEM.matcher(xml);
        // Style items that set an unknown android: attribute are removed in the same way.
        return item.replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
    }

    /**
     * The index fields of one styleable end at the next array declaration or at the newline and
     * closing brace of the styleable class.
     */
    static final Pattern NEXT_ARRAY_OR_CLASS_END = Pattern.compile("public static final int\\[\\] |\\n\\s*}");
    static final Pattern LEADING_SPACE = Pattern.compile("^\\s*");

    // Puts the android attrs that framework-res (API 29) lacks back into R.styleable, with their ids from android-all.
    static String readdAndroidAttrs(String r, Path androidAll) throws Exception {
        if (droppedStyleableAttrs.isEmpty()) return r;
        Class<?> attrs;
        // A null parent loader makes android.R$attr load only from the android-all jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            attrs = cl.loadClass("android.R$attr");
            for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
                String name = e.getKey();
                // Example: array {A, B} with fields Foo_x = 0 and Foo_y = 1, and a dropped attr z
                // whose id C lies between A and B, becomes {A, C, B} with Foo_x = 0, Foo_android_z
                // = 1 and Foo_y = 2.
                Matcher arr = Pattern.compile("(?s)public static final int\\[\\] " + Pattern.quote(name) + " = \\{(.*?)\\};").matcher(r);
                // A styleable absent from R.java is skipped.
                if (!arr.find()) continue;
                int start = arr.start(), end = arr.end();
                List<Long> ids = new ArrayList<>();
                for (String v : arr.group(1).split(",")) if (!v.trim().isEmpty()) ids.add(Long.decode(v.trim()));
                // the index fields follow the array, up to the next array or the end of the class
                Matcher next = NEXT_ARRAY_OR_CLASS_END.matcher(r);
                int fieldsEnd = next.find(end) ? next.start() : r.length();
                String fields = r.substring(end, fieldsEnd);
                Map<Long, String> names = new TreeMap<>();
                Matcher f = Pattern.compile("public static final int " + Pattern.quote(name) + "_([A-Za-z0-9_]+) = (\\d+);").matcher(fields);
                while (f.find()) names.put(ids.get(Integer.parseInt(f.group(2))), f.group(1));
                for (String attr : e.getValue()) {
                    // getInt gives a signed int; the mask turns it into the same unsigned value
                    // that Long.decode gave for the hex ids, so keys compare and sort alike. An
                    // attr the jar lacks throws NoSuchFieldException and stops the build.
                    long id = attrs.getField(attr).getInt(null) & 0xffffffffL;
                    names.put(id, "android_" + attr);
                }
                StringBuilder sb = new StringBuilder("public static final int[] " + name + " = {\n            ");
                sb.append(names.keySet().stream().map(id -> String.format("0x%08x", id)).collect(Collectors.joining(", ")));
                sb.append("\n        };\n");
                int i = 0;
                for (String n : names.values()) sb.append("        public static final int ").append(name).append('_').append(n).append(" = ").append(i++).append(";\n");
                // Replaces the text from the array through its fields; leading whitespace of the
                // rest is stripped and the indent is added once. The next styleable is searched in
                // the updated text.
                r = r.substring(0, start) + sb + "        " + LEADING_SPACE.matcher(r.substring(fieldsEnd)).replaceFirst("");
            }
        }
        return r;
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * A missing path is a no-op; reverse order deletes children before their folders.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // Child output goes to this process's console; a non-zero exit throws with at most the
        // first six words of the command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 6))));
    }
}
