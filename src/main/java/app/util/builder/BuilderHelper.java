package app.util.builder;

import analytics.event.Params;

/**
 * app.util2.AppUtils under the name and package some callers import it by, with the two helpers
 * they call under other names.
 */
public class BuilderHelper extends app.util2.AppUtils {
    public static Params createParams(String key, Object value) {
        return newParams(key, value);
    }

    /** Appends value, text and value2 to sb and returns the whole text. */
    public static String appendValues(StringBuilder sb, int value, String text, int value2) {
        return sb.append(value).append(text).append(value2).toString();
    }
}
