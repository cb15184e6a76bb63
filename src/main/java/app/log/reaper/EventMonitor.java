package app.log.reaper;

import app.monitor2.MonitorHandler;

/**
 * Counts how app-log events and requests fare, stage by stage, in the monitor handler; nothing
 * is counted until one is set.
 */
public final class EventMonitor {
    public static volatile MonitorHandler handler;

    private EventMonitor() {
    }

    public static void onStage(MonitorHandler.EventType2 type, MonitorHandler.EventState state) {
        MonitorHandler monitor = handler;
        if (monitor != null) {
            monitor.addCount(type, state, 1);
        }
    }

    /**
     * An event of the given category: event_v3 ones are counted as such, the others as events.
     */
    public static void onEventStage(String category, MonitorHandler.EventState state) {
        onStage("event_v3".equalsIgnoreCase(category) ? MonitorHandler.EventType2.event_v3 : MonitorHandler.EventType2.event, state);
    }

    /**
     * A stage with a measured value, such as a duration in ms or a size in bytes.
     */
    public static void onStageValue(MonitorHandler.EventType2 type, MonitorHandler.EventState state, long value) {
        MonitorHandler monitor = handler;
        if (monitor != null) {
            monitor.addEventDuration(type, state, (int) Math.min(Integer.MAX_VALUE, Math.max(0L, value)), System.currentTimeMillis());
        }
    }

    public static void onEvent(MonitorHandler.EventType2 type, MonitorHandler.EventState state) {
        onStage(type, state);
    }

    public static void recordEvent(MonitorHandler.EventType2 type, MonitorHandler.EventState state) {
        onStage(type, state);
    }

    public static void onNamedEvent(String category, MonitorHandler.EventState state) {
        onEventStage(category, state);
    }

    public static void onEventCount(MonitorHandler.EventType2 type, MonitorHandler.EventState state, int count) {
        MonitorHandler monitor = handler;
        if (monitor != null) {
            monitor.addCount(type, state, count);
        }
    }

    /**
     * A packed log: each kind of record in it (terminate, launch, event, event_v3, log_data,
     * item_impression) is counted by how many it holds.
     */
    public static void onPack(String data, MonitorHandler.EventState state) {
        if (data == null || handler == null) {
            return;
        }
        try {
            org.json.JSONObject pack = new org.json.JSONObject(data);
            MonitorHandler.EventType2[] types = {MonitorHandler.EventType2.terminate, MonitorHandler.EventType2.launch,
                    MonitorHandler.EventType2.event, MonitorHandler.EventType2.event_v3, MonitorHandler.EventType2.log_data,
                    MonitorHandler.EventType2.item_impression};
            for (MonitorHandler.EventType2 type : types) {
                org.json.JSONArray records = pack.optJSONArray(type.name());
                if (records != null && records.length() > 0) {
                    onEventCount(type, state, records.length());
                }
            }
        } catch (org.json.JSONException ignored) {
        }
    }

    public static void recordLog(String data, MonitorHandler.EventState state) {
        onPack(data, state);
    }
}
