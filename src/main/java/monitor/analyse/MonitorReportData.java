/*
 * One report: category entries that describe the item, metric entries with its timings, and a
 * helper that turns a map into JSON.
 */
package monitor.analyse;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorReportData {
    public final Map<String, Object> categoryInfo;
    public final Map<String, Object> metricInfo;

    public MonitorReportData(Map<String,?extends Object> categoryMap, Map<String,?extends Object> metricMap) {
        Intrinsics.checkParameterIsNotNull(categoryMap, "categoryMap");
        Intrinsics.checkParameterIsNotNull(metricMap, "metricMap");
        // Keeps the given maps themselves, not copies, so later changes made by the caller show
        // through.
        categoryInfo = (Map<String, Object>)categoryMap;
        metricInfo = (Map<String, Object>)metricMap;
    }

    public final JSONObject toJson(Map<String,?extends Object> kv) throws JSONException {
        JSONObject json = new JSONObject();
        Iterator itr = kv.entrySet().iterator();
        while (itr.hasNext()) {
            Entry entry = (Entry)itr.next();
            // putOpt skips entries whose key or value is null instead of failing.
            json.putOpt((String)entry.getKey(), entry.getValue());
        }

        return json;
    }

}
