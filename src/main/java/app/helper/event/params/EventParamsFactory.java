package app.helper.event.params;

import analytics.event.Params;

/**
 * Event params built from key/value pairs (app.util2.AppUtils) under the name the store's preload
 * consumer imports.
 */
public class EventParamsFactory extends app.util2.AppUtils {

    public static Params create(String key, Object value, String key2, Object value2) {
        return paramsOf(key, value, key2, value2);
    }
}
