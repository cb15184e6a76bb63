package app.push.core;

import app.util2.AppUtils;

/**
 * Prepends a configurable prefix (empty by default) to strings.
 */
public class LogPrefixHelper {

    /**
     * Shared and mutable, so a change affects every later withPrefix call.
     */
    public static String prefix = "";

    public static String withPrefix(String message) {
        return AppUtils.buildTwoStrings(new StringBuilder(), prefix, message);
    }
}
