package com.common.base.util.string;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** Whether the text is null or empty. */
    public static boolean isEmptyString(String text) {
        return text == null || text.length() == 0;
    }
}
