/*
 * Static entry point for analytics events. The many report method names all lead to reportEvent,
 * then sendEvent, which turns the parameter map into JSON. postEvent then runs on a background
 * task: it adds network type, language and current region and hands the event to
 * AppLogNewUtils.onEventV3. While AppLogInfo has no device id, events wait in the shared
 * pendingEvents queue; the first event posted once an id exists sends the queue in order before
 * itself. reportIfEnabled and reportWithSampling first check an app feature named by the event
 * key.
 */
package app.report2;

import android.text.TextUtils;

import analytics.event.Params;
import app.image.LogUtils2;
import app.locale.LocaleManager2;
import app.monitor.util.MonitorUtils;
import app.region.RegionManager;
import app.task.TaskCenterProxy;
import app.rx.main.FallbackObserver;

import com.ss.android.common.lib.AppLogNewUtils;
import com.fenrivel.baselib.base.BaseApplication;

import common.applog.AppLogInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public class ReportManager {

    public static final ConcurrentLinkedQueue<PendingEvent> pendingEvents;

	static {
        new LinkedHashMap<String, PageRecorder>() {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, PageRecorder> entry) {
                return size() > 20;
            }
        };
        // A concurrent queue, since separate background tasks add to it and drain it.
        pendingEvents = new ConcurrentLinkedQueue<>();
    }

	public static boolean isReportEnabled(String key) {
        return BaseApplication.getInstance().hasFeature(key);
    }

	public static String getNetworkType() {
        // Example: a WIFI connection gives online_wifi, a connected type not listed below gives
        // online_other, and no network gives offline.
        String networkName = "offline";
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            NetworkUtils.PlaybackSession networkType = NetworkUtils.getNetworkType(BaseApplication.getAppContext());
            if (networkType == NetworkUtils.PlaybackSession.WIFI) {
                networkName = "online_wifi";
            } else if (networkType == NetworkUtils.PlaybackSession.MOBILE_3G) {
                networkName = "online_3g";
            } else if (networkType == NetworkUtils.PlaybackSession.MOBILE_4G) {
                networkName = "online_4g";
            } else if (networkType == NetworkUtils.PlaybackSession.MOBILE_5G) {
                networkName = "online_5g";
            } else {
                networkName = "online_other";
            }
        }
        return networkName;
    }

	public static void reportEvent(String eventName, Params params) {
        // Null or empty names are dropped. Null params still send the event, carrying only the
        // fields postEvent adds.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        sendEvent(eventName, params == null ? null : params.values);
    }

	public static void report(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void onReportV2(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void onReportV3(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void onReportEvent(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void onReportRaw(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void c(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void postEv(String eventName, JSONObject eventJson) {
        postEvent(eventName, eventJson);
    }

	public static boolean isEnabled(String key) {
        return isReportEnabled(key);
    }

	public static void onReport(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void onEvent(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	// The comment view model's name for onEvent.
	public static void reportEventAppLog(String eventName, Params params) {
        reportEvent(eventName, params);
    }

	public static void sendEvent(final String eventName, final Map<String, ?> map) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        String moduleValue = "";
        try {
            JSONObject json = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    Object value = entry.getValue();
                    // module_name strings are lowercased with Locale.ROOT before StringsKt.replace. A non-string
                    // module_name takes the else branch unchanged.
                    if ("module_name".equals(key) && (value instanceof String)) {
                        String moduleName = (String) value;
                        if (moduleName != null) {
                            Locale originLocale = Locale.ROOT;
                            String lowerCase = moduleName.toLowerCase(originLocale);
                            // Example: "Book Store" becomes "book_store".
                            moduleValue = StringsKt.replace(lowerCase, " ", "_", false);
                        }
                        json.put(key, moduleValue);
                    } else {
                        // Nested maps go through toJsonObject; other values are put as they are.
                        // If JSONObject.put throws, e.g. for a NaN double, the catch below logs it
                        // and the whole event is dropped.
                        json.put(key, value instanceof Map ? toJsonObject((Map) value) : value);
                    }
                }
            }
            postEvent(eventName, json);
        } catch (Exception e) {
            LogUtils2.errorLog("fail to report event[%s], map=%s, error=%s", eventName, map, e);
            MonitorUtils.reportThrowable(e);
        }
    }

	/** postEvent for event parameters: their values make the event's JSON. */
	public static void postEvent(String eventName, Params params) {
        // Null params give a null JSON, which the overload below ignores.
        postEvent(eventName, params == null ? null : new JSONObject(params.values));
    }

	public static void postEvent(final String eventName, final JSONObject eventJson) {
        // A null JSON is ignored without logging.
        if (eventJson == null) {
            return;
        }
        TaskCenterProxy.Companion.instance.executor.executeInBackground(new FallbackObserver<String>("report_manager") {
            @Override
            public void onEmpty() {
                try {
                    // These keys overwrite any same-named keys from the caller, and they are
                    // written into the caller's own JSONObject.
                    eventJson.put("network_type", getNetworkType());
                    eventJson.put("user_language", LocaleManager2.companion.getInstance().getLanguageTag());
                    eventJson.put("current_region", RegionManager.getInstance().getRegionCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Events are queued until the AppLog id is available, then flushed in order.
                if (TextUtils.isEmpty(AppLogInfo.getDeviceId())) {
                    pendingEvents.add(new PendingEvent(eventName, eventJson));
                    return;
                }
                LogUtils2.infoLog("ReportManager", "handlePendingEvent start");
                while (!ReportManager.pendingEvents.isEmpty()) {
                    LogUtils2.infoLog("ReportManager", "while start");
                    PendingEvent poll = ReportManager.pendingEvents.poll();
                    // poll can return null if another task emptied the queue after the isEmpty
                    // check; the loop then checks again.
                    if (poll == null) {
                        continue;
                    }
                    AppLogNewUtils.onEventV3(poll.eventName, poll.eventJson);
                    LogUtils2.infoLog("ReportManager", "while end");
                }
                LogUtils2.infoLog("ReportManager", "handlePendingEvent end");
                AppLogNewUtils.onEventV3(eventName, eventJson);
            }
        });
    }

	public static void reportIfEnabled(String key, Params params) {
        // The event name also serves as the feature key.
        if (isReportEnabled(key)) {
            reportEvent(key, params);
        }
    }

	public static void reportWithSampling(String key, final JSONObject... contents) {
        if (isReportEnabled(key)) {
            final String eventName = key;
            TaskCenterProxy.Companion.instance.executor.executeInBackground(new FallbackObserver<Object>("onReportWithSampling") {
                @Override
                public void onEmpty() {
                    HashMap merged = new HashMap();
                    // Later objects overwrite earlier ones on equal keys, and a key whose get
                    // throws is skipped.
                    for (JSONObject content : contents) {
                        Iterator<String> keys = content.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            try {
                                merged.put(next, content.get(next));
                            } catch (Exception unused) {
                            }
                        }
                    }
                    // sendEvent runs on this background task, and its postEvent schedules a
                    // further background task.
                    ReportManager.sendEvent(eventName, merged);
                }
            });
        }
    }

    /**
     * Name and JSON of an event kept in pendingEvents until a device id exists.
     */
    public static class PendingEvent {
        public JSONObject eventJson;
        public String eventName;

        public PendingEvent(String eventName, JSONObject eventJson) {
            this.eventName = eventName;
            this.eventJson = eventJson;
        }
    }

    public static JSONObject toJsonObject(Map<?, ?> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry entry : map.entrySet()) {
                // Keys are cast to String, so a non-String key throws here. The catch then logs it
                // and returns the entries put so far.
                json.put((String) entry.getKey(), entry.getValue());
            }
            return json;
        } catch (Exception unused) {
            Object[] objArr = {};
            LogUtils2.errorLogAlt(LogUtils2.TAG, "parseMapParams", objArr);
            return json;
        }
    }
}
