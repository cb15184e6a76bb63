package core.monitor.trace;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Traces of named spans: start and end mark a span of a group (such as one launch task), and the
 * span's length is logged when it ends. The reporter for whole-launch traces is set up on demand
 * by MonitorInitializer; needInit stays true until then.
 */
public final class MonitorCenter {
    public static volatile boolean needInit = true;
    public static volatile MonitorReporter reporter;
    public static final Map<String, Long> spanStarts = new ConcurrentHashMap<>();

    private MonitorCenter() {
    }

    public static void start(String group, String name) {
        spanStarts.put(group + '#' + name, SystemClock.elapsedRealtime());
    }

    public static void end(String group, String name) {
        Long startTime = spanStarts.remove(group + '#' + name);
        if (startTime != null) {
            Log.d("MonitorCenter", group + ": " + name + " took " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        }
    }
}
