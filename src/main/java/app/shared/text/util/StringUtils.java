package app.shared.text.util;

/** String helpers of the data-binding mapper. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }
}
