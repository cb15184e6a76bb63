package modules.generated.outline.helper;

import analytics.event.Params;
import app.report2.ReportManager;

/**
 * app.util2.AppUtils under the name and package the navigator imports it by, with the report
 * helper it uses.
 */
public class OutlineHelper extends app.util2.AppUtils {

    /**
     * Reports eventName with two parameters, each given as (value, key) and (key, value).
     */
    public static void reportParamEvent(String value1, String key1, String key2, String value2, String eventName) {
        Params params = new Params();
        params.put(key1, value1);
        params.put(key2, value2);
        ReportManager.reportEvent(eventName, params);
    }
}
