package app.sdk.npth.report;

import android.content.Context;
import android.os.Build;

import com.bytedance.crash.entity.Header;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash report: its body, with the header of the app and device under "header".
 */
public class CrashReport {
    public final JSONObject timingInfo;

    public CrashReport() {
        this(new JSONObject());
    }

    public CrashReport(JSONObject timingInfo) {
        this.timingInfo = timingInfo;
    }

    public JSONObject getJson() {
        return timingInfo;
    }

    public void setHeader(JSONObject header) {
        try {
            timingInfo.put("header", header);
        } catch (JSONException ignored) {
        }
    }

    public Header getHeader() {
        Header header = new Header();
        JSONObject json = timingInfo.optJSONObject("header");
        if (json == null) {
            json = new JSONObject();
            setHeader(json);
        }
        header.e = json;
        return header;
    }

    /**
     * A report that holds only the header of this app and device for a crash of processName.
     */
    public static CrashReport forHeader(String processName, Context context, long appStartTime, long crashTime) {
        CrashReport report = new CrashReport();
        JSONObject header = new JSONObject();
        try {
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            if (context != null) {
                header.put("package", context.getPackageName());
            }
            header.put("process_name", processName);
            report.timingInfo.put("app_start_time", appStartTime);
            report.timingInfo.put("crash_time", crashTime);
        } catch (JSONException ignored) {
        }
        report.setHeader(header);
        return report;
    }

    /**
     * Puts the last of path under the objects the others name, creating them as needed:
     * putByPath(json, "filters", "key", "value").
     */
    public static void putByPath(JSONObject json, String... path) {
        if (json == null || path == null || path.length < 2) {
            return;
        }
        try {
            JSONObject current = json;
            for (int i = 0; i < path.length - 2; i++) {
                JSONObject child = current.optJSONObject(path[i]);
                if (child == null) {
                    child = new JSONObject();
                    current.put(path[i], child);
                }
                current = child;
            }
            current.put(path[path.length - 2], path[path.length - 1]);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Copies every key of source into target, replacing what target had.
     */
    public static void mergeInto(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
