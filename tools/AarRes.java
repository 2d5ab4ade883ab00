import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Runs Debian's aapt (v1, Android 10) over the app's res/ and every unpacked AAR's res/.
 * AAR resources are compiled by newer aapt2 and use things aapt v1 rejects, so each AAR's res/ is
 * first copied to WORK_DIR with these rewrites: drop resource directories for API levels above the
 * framework's (-v30 and up), inline <macro>s, <dimen>NN%</dimen> as a fraction item, <id name=x/> to <item type="id">, @id/ to @+id/ outside
 * values/, no format= on android: attrs, one copy of each attr per declare-styleable; android: attrs the
 * framework lacks become local attrs named android_X (so R.styleable.Foo_android_X still exists) and
 * style items setting them are dropped. Writes R.java (non-final ids) for the app package and each AAR package
 * with resources, and the resources APK (.ap_) that Robolectric reads.
 *
 * usage: java AarRes.java MANIFEST APP_RES AAR_DIR WORK_DIR R_OUT APK_OUT FRAMEWORK_RES [MAX_API]
 */
public class AarRes {
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:([^\"]+)\"[^>]*/>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern SIMPLE_ATTR = Pattern.compile("\\s*<attr\\b[^>]*name=\"([^\"]+)\"[^>]*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([^\"]+)\"[^>]*>[^<]*</item>");
    static final Set<String> MISSING = new java.util.TreeSet<>();
    static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path manifest = Path.of(args[0]), appRes = Path.of(args[1]), aarDir = Path.of(args[2]),
                work = Path.of(args[3]), rOut = Path.of(args[4]), apk = Path.of(args[5]);
        String framework = args[6];
        int maxApi = args.length > 7 ? Integer.parseInt(args[7]) : 29;

        Set<String> frameworkAttrs = frameworkAttrs(framework);
        List<Path> libs;
        try (Stream<Path> s = Files.list(aarDir)) {
            libs = s.filter(d -> Files.isDirectory(d.resolve("res"))).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path lib : libs) {
            for (Path f : xmlFiles(lib.resolve("res"))) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }

        deleteTree(work);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", manifest.toString(), "-I", framework,
                "-J", rOut.toString(), "-F", apk.toString(), "-S", appRes.toString()));
        Path assets = appRes.resolveSibling("assets"); // the app's assets (licenses.json), read through AssetManager
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        List<String> packages = new ArrayList<>();
        for (Path lib : libs) {
            Path out = work.resolve(lib.getFileName()).resolve("res");
            Files.createDirectories(out);
            for (Path f : files(lib.resolve("res"))) {
                Path rel = lib.resolve("res").relativize(f);
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                Matcher v = VERSION_QUALIFIER.matcher(dir);
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                if (f.toString().endsWith(".xml")) {
                    String text = fix(Files.readString(f, StandardCharsets.UTF_8), dir.startsWith("values"), macros, frameworkAttrs);
                    Files.writeString(dest, text, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, dest);
                }
            }
            cmd.add("-S");
            cmd.add(out.toString());
            Path rTxt = lib.resolve("R.txt");
            if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                Matcher p = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
                if (p.find() && !packages.contains(p.group(1))) packages.add(p.group(1));
            }
        }
        if (!MISSING.isEmpty()) { // local stand-ins for android: attrs newer than the framework
            Path extra = work.resolve("aapt-missing-android-attrs").resolve("res").resolve("values");
            Files.createDirectories(extra);
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String a : MISSING) sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.writeString(extra.resolve("attrs.xml"), sb.append("</resources>\n"));
            cmd.add("-S");
            cmd.add(extra.getParent().toString());
        }
        packages.add("com.dorritor.circle"); // the code imports the app's R under this package too
        packages.add("com.lansano.otpublishers.headless"); // the consent SDK's R (its resources are in src/main/res)
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Files.createDirectories(rOut);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        System.out.println("aapt: " + libs.size() + " AAR res dirs, R classes for " + (packages.size() + 1) + " packages");
    }

    static String fix(String s, boolean values, Map<String, String> macros, Set<String> frameworkAttrs) {
        s = MACRO.matcher(s).replaceAll("");
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        if (!values) return s.replace("\"@id/", "\"@+id/");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        s = ANDROID_ATTR.matcher(s).replaceAll(m -> {
            if (frameworkAttrs.contains(m.group(1))) return "<attr name=\"android:" + m.group(1) + "\"/>";
            MISSING.add(m.group(1)); // same R.styleable field name, backed by a local attr
            return "<attr name=\"android_" + m.group(1) + "\"/>";
        });
        s = ANDROID_ITEM.matcher(s).replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        return STYLEABLE.matcher(s).replaceAll(m -> {
            Set<String> seen = new HashSet<>();
            Matcher a = SIMPLE_ATTR.matcher(m.group());
            StringBuilder sb = new StringBuilder();
            while (a.find()) a.appendReplacement(sb, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(sb);
            return Matcher.quoteReplacement(sb.toString());
        });
    }

    static Set<String> frameworkAttrs(String framework) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) attrs.add(m.group(1));
        p.waitFor();
        if (attrs.isEmpty()) throw new IllegalStateException("no attrs read from " + framework);
        return attrs;
    }

    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        return files(dir).stream().filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
