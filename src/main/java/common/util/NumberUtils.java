package common.util;

import app.util2.AppUtils;

/**
 * AppUtils' number parsing under the name these callers import.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int parseIntOr(String value, int defaultValue) {
        return AppUtils.parseIntOr(value, defaultValue);
    }
}
