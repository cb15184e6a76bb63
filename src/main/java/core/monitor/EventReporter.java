package core.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

/**
 * Monitor events (a service name with category, metric and extra fields) and thread counts. The
 * fields of an event are merged and handed to the app's event reporter under the service name.
 */
public final class EventReporter {
    /**
     * The file the monitor keeps its events in, when it keeps them in one; none until then.
     */
    public static volatile java.io.File file;

    private EventReporter() {
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // a null key cannot occur in a parsed object
            }
        }
    }

    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        JSONObject params = new JSONObject();
        merge(params, category);
        merge(params, metric);
        merge(params, extraLog);
        event.report.EventReporter.reportEvent(serviceName, params);
    }

    public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        monitorEvent(serviceName, category, metric, extraLog);
    }

    public static void report2(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        monitorEvent(serviceName, category, metric, extraLog);
    }

    public static void reportFull(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        monitorEvent(serviceName, category, metric, extraLog);
    }

    public static void c(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        monitorEvent(serviceName, category, metric, extraLog);
    }

    /**
     * The thread counts of this process at the moment named by scene: the total (threads of the
     * process, from /proc/self/task) in the high 16 bits and the Java threads in the low 16 bits.
     */
    public static int getPackedThreadCount(String scene) {
        int javaThreads = Thread.getAllStackTraces().size();
        String[] tasks = new File("/proc/self/task").list();
        int total = tasks != null ? tasks.length : javaThreads;
        return (Math.min(total, 0xFFFF) << 16) | Math.min(javaThreads, 0xFFFF);
    }

    public static int getThreadCount(String scene) {
        return getPackedThreadCount(scene);
    }

    public static int getThreadCounts(String scene) {
        return getPackedThreadCount(scene);
    }

    public static void reportEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        monitorEvent(serviceName, category, metric, extraLog);
    }

    public static void report(String serviceName, JSONObject params) {
        monitorEvent(serviceName, params, null, null);
    }

    /** A line in the log under tag. */
    public static void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
