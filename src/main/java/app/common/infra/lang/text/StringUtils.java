/*
 * A null-safe emptiness check for text.
 */
package app.common.infra.lang.text;

/**
 * Text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Null and zero-length text both count as empty.
        return text == null || text.length() == 0;
    }
}
