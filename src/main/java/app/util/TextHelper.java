/*
 * Case-insensitive substring test, false when either string is null.
 */
package app.util;

import java.util.Locale;

/**
 * Text helpers.
 */
public class TextHelper {

    public static boolean containsIgnoreCase(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing the same whatever the device's language.
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
}
