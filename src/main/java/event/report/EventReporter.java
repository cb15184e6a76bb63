/*
 * Entry point for analytics events. Map calls are copied into a JSONObject and, like the JSON post
 * calls, wrapped in a ReportEventTask and posted to one background handler thread built on first
 * use. reportEvent with a JSONObject skips that thread: it logs the event, passes it to
 * AppLogNewUtils.onEventV3, and is what the task finally calls. ReportEventTask parks events in
 * pendingEvents until a device id exists.
 */
package event.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.report.PageRecorder;
import app.shortvideo.reporting.CrashReporter;
import app.util.LogUtils2;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Null until the first postEvent creates it; later posts reuse it.
     */
    public static Handler reportHandler = null;
    /**
     * Lock for the double-checked creation of reportHandler in postEvent.
     */
    public static final Object handlerLock = new Object();
    /**
     * Events held back while no device id is known; ReportEventTask drains them in arrival order.
     */
    public static final LinkedList<PendingEvent> pendingEvents;

    static {
        new LinkedHashMap<String, PageRecorder>() {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, PageRecorder> entry) {
                if (size() > 20) {
                    return true;
                }
                return false;
            }
        };
        pendingEvents = new LinkedList<>();
    }

    public static class PendingEvent {
        public String name;
        public JSONObject params;

        public PendingEvent(String str, JSONObject jSONObject) {
            this.name = str;
            this.params = jSONObject;
        }
    }

    public static void reportEvent(String str, JSONObject jSONObject) {
        // A logging failure is swallowed so it cannot stop the send below.
        try {
            LogUtils2.infoWithTag("App-Log-Report", "event=" + str + " ,params=" + jSONObject);
        } catch (Throwable unused) {
        }
        AppLogNewUtils.onEventV3(str, jSONObject);
    }

    public static void reportEvent(String name, Map<String, ?> map) {
        reportEventMap(name, map);
    }

    public static void reportEventMap(String str, Map<String, ?> map) {
        // Null or empty names are dropped without logging.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject();
                // A null map or a value JSONObject rejects ends in the catch, which logs it and
                // sends it to CrashReporter instead of throwing.
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
                postEvent(str, jSONObject);
            } catch (Exception e) {
                LogUtils2.errorDefault("fail to report event[%s], map=%s, error=%s", str, map, e);
                CrashReporter.report(e);
            }
        }
    }

    public static void postEvent(String str, JSONObject jSONObject) {
        ReportEventTask reportEventTask = new ReportEventTask(jSONObject, str);
        if (reportHandler == null) {
            synchronized (handlerLock) {
                // Rechecked under the lock so two first callers cannot both start a thread.
                if (reportHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("report_event_thread");
                    handlerThread.start();
                    reportHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        reportHandler.post(reportEventTask);
    }

    /**
     * Posts the event to report_event_thread, like postEvent.
     */
    public static void report(String str, JSONObject jSONObject) {
        postEvent(str, jSONObject);
    }

    public static void reportJsonEvent(String str, JSONObject jSONObject) {
        postEvent(str, jSONObject);
    }
}
