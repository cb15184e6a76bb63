package app.core.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Translates display strings (tab titles) into the current language through the translations put
 * here; a string without a translation is returned unchanged.
 */
public final class StringTranslator {
    public static final StringTranslator instance = new StringTranslator();

    public final Map<String, String> translations = new ConcurrentHashMap<>();

    public void putAll(Map<String, String> map) {
        if (map != null) {
            translations.putAll(map);
        }
    }

    public String translate(String text) {
        if (text == null) {
            return null;
        }
        String translated = translations.get(text);
        return translated != null ? translated : text;
    }
}
