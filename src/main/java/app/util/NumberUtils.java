package app.util;

/**
 * Number parsing with a fallback.
 */
public class NumberUtils {

    /**
     * The text as a long, or defaultValue when it is null or not a number.
     */
    public static long parseLong(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
