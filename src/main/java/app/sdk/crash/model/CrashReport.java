/*
 * Builds the JSON body of one crash report. create puts the crash time, the stack text and, when a
 * context is given, the package name. putAll copies extra string pairs into an existing object. A
 * JSONException is swallowed, so a report is always returned, though it may lack keys.
 */
package app.sdk.crash.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One crash report, as the JSON that is uploaded.
 */
public class CrashReport {

    public final JSONObject json;

    public CrashReport(JSONObject json) {
        this.json = json;
    }

    public static CrashReport create(long crashTime, Context context, String stack) {
        JSONObject json = new JSONObject();
        try {
            json.put("crash_time", crashTime);
            json.put("data", stack);
            if (context != null) {
                json.put("package", context.getPackageName());
            }
        } catch (JSONException ignored) {
        }
        return new CrashReport(json);
    }

    /**
     * A null json or map does nothing. A pair whose value is null removes that key instead of
     * adding it, and a pair that fails is skipped without stopping the rest.
     */
    public static void putAll(JSONObject json, Map<? extends String, ? extends String> map) {
        if (json == null || map == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }
}
