package app.report.event;

import analytics.event.Params;

/**
 * Event reports built from key/value pairs (app.util2.AppUtils) under the name these callers import.
 */
public class EventReporter extends app.util2.AppUtils {

    public static Params createParams(String key, Object value, String key2, Object value2) {
        return paramsOf(key, value, key2, value2);
    }
}
