package app.common;

import analytics.event.Params;
import kotlin.jvm.internal.Intrinsics;

/**
 * app.util2.AppUtils under the name and package some callers import it by, with the two helpers
 * they call under other names.
 */
public class OutlineHelper extends app.util2.AppUtils {
    /** Puts num under key into params, then reports event with reportParams. */
    public static void putAndReport(int num, Params params, String key, String event, Params reportParams) {
        storeIntEntries(num, params, key, event, reportParams);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
