package reader.hyphen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared hyphenator for each pattern set; callers build it once under the lock of cache.
 */
public final class HyphenatorRegistry {
    public static final HashMap<HyphenPattern, Hyphenator> cache = new HashMap<>();

    private HyphenatorRegistry() {
    }

    /**
     * The TeX hyphenation patterns of one language, read from the pattern files of the served
     * com.itextpdf:hyph package (com/itextpdf/hyph/LANG.xml). Without that file the set is empty
     * and no word is split.
     */
    public static class HyphenPattern extends HyphenPatterns.Data {
        public final String language;

        public HyphenPattern(String language) {
            super(load(language));
            this.language = language;
        }

        // TeX marks a word edge with '.', TrieHyphenator with '_'; patterns are grouped by length.
        private static Map<Integer, String> load(String language) {
            Map<Integer, StringBuilder> byLength = new HashMap<>();
            String xml = read("com/itextpdf/hyph/" + language + ".xml");
            int start = xml != null ? xml.indexOf("<patterns>") : -1;
            int end = xml != null ? xml.indexOf("</patterns>") : -1;
            if (start >= 0 && end > start) {
                String body = xml.substring(start + "<patterns>".length(), end).replaceAll("(?s)<!--.*?-->", " ");
                for (String pattern : body.trim().split("\\s+")) {
                    if (!pattern.isEmpty()) {
                        StringBuilder sb = byLength.get(pattern.length());
                        if (sb == null) {
                            sb = new StringBuilder();
                            byLength.put(pattern.length(), sb);
                        }
                        sb.append(pattern.replace('.', '_'));
                    }
                }
            }
            Map<Integer, String> patterns = new HashMap<>();
            for (Map.Entry<Integer, StringBuilder> entry : byLength.entrySet()) {
                patterns.put(entry.getKey(), entry.getValue().toString());
            }
            return patterns;
        }

        private static String read(String resource) {
            ClassLoader loader = HyphenPattern.class.getClassLoader();
            InputStream in = loader != null ? loader.getResourceAsStream(resource) : null;
            if (in == null) {
                return null;
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
