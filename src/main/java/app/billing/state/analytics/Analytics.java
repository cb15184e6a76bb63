package app.billing.state.analytics;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The billing state machine's statistics: each event is a map of params kept under a key (the
 * entity's or message's toString(), or an event name) from its start until its end, where the
 * event and its params are logged and dropped. newEvent/put/send work on one current event.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    private static final String TAG = "byte_billing";
    private static final ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> events = new ConcurrentHashMap<>();
    private static volatile String currentEvent;

    protected Analytics() {
    }

    public void start(String key) {
        if (key != null) {
            events.put(key, new ConcurrentHashMap<>());
        }
    }

    public void startEvent(String key) {
        start(key);
    }

    public void beginEvent(String key) {
        start(key);
    }

    public void recordStart(String key) {
        start(key);
    }

    public void logStart(String key) {
        start(key);
    }

    public void reportMessage(String key) {
        start(key);
    }

    /** Adds name=value to the event under key; an event not started is started here. */
    public void put(String key, String name, Object value) {
        if (key == null || name == null || value == null) {
            return;
        }
        ConcurrentHashMap<String, Object> params = events.get(key);
        if (params == null) {
            params = new ConcurrentHashMap<>();
            ConcurrentHashMap<String, Object> old = events.putIfAbsent(key, params);
            if (old != null) {
                params = old;
            }
        }
        params.put(name, value);
    }

    public void putParam(String key, String name, Object value) {
        put(key, name, value);
    }

    public void putString(String key, String name, String value) {
        put(key, name, value);
    }

    public void record(String key, String name, Object value) {
        put(key, name, value);
    }

    public void recordValue(String key, String name, Object value) {
        put(key, name, value);
    }

    public void recordConnectValue(String key, String name, Object value) {
        put(key, name, value);
    }

    public void recordTiming(String key, String name, long value) {
        put(key, name, value);
    }

    public ConcurrentHashMap<String, Object> getParams(String key) {
        return key == null ? null : events.get(key);
    }

    public void clear(String key) {
        if (key != null) {
            events.remove(key);
        }
    }

    /** Logs the event under key with its params and drops it. */
    public void finish(String key) {
        ConcurrentHashMap<String, Object> params = key == null ? null : events.remove(key);
        if (params != null) {
            Log.i(TAG, "STATISTICS event=" + key + " params=" + params);
        }
    }

    public void endEvent(String key) {
        finish(key);
    }

    public void reportEvent(String key) {
        finish(key);
    }

    public void recordFinish(String key) {
        finish(key);
    }

    public void recordEnd(String key) {
        finish(key);
    }

    public void logEnd(String key) {
        finish(key);
    }

    public void newEvent(String name) {
        currentEvent = name;
        start(name);
    }

    public void put(String name, Object value) {
        put(currentEvent, name, value);
    }

    public void send() {
        finish(currentEvent);
        currentEvent = null;
    }
}
