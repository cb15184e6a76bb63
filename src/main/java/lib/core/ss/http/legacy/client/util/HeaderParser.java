/*
 * Parses a header value once in the constructor: the text before the first ";" becomes the MIME
 * type and each later "name=value" part a parameter with a lowercased name. For text/html;
 * Charset="UTF-8", getMimeType gives "text/html" and getParameter("charset") gives UTF-8 without
 * quotes.
 */
package lib.core.ss.http.legacy.client.util;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Splits a header value such as a Content-Type into its main value and its parameters.
 */
public class HeaderParser {
    private final String mimeType;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public HeaderParser(String value) {
        String[] parts = value.split(";");
        mimeType = parts[0].trim();
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int eq = part.indexOf('=');
            // Parts with no "=" or an empty name are skipped; a repeated name keeps its last
            // value.
            if (eq <= 0) {
                continue;
            }
            String name = part.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String paramValue = part.substring(eq + 1).trim();
            if (paramValue.length() >= 2 && paramValue.startsWith("\"") && paramValue.endsWith("\"")) {
                paramValue = paramValue.substring(1, paramValue.length() - 1);
            }
            parameters.put(name, paramValue);
        }
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getParameter(String name) {
        return name == null ? null : parameters.get(name.toLowerCase(Locale.ROOT));
    }
}
