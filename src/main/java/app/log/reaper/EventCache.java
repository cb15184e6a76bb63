/*
 * Keeps one shared, ordered queue of events that arrived before the app log was set up. Each is
 * held as a CachedEvent whose fields are final. pending is a plain LinkedList with no locking of
 * its own.
 */
package app.log.reaper;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Events sent before the app log was set up.
 */
public class EventCache {
    private static final EventCache INSTANCE = new EventCache();

    public final LinkedList<CachedEvent> pending = new LinkedList<>();

    public static EventCache getInstance() {
        return INSTANCE;
    }

    /**
     * An inner class, so each CachedEvent is tied to an EventCache and is built through an
     * instance, as in getInstance().new CachedEvent(...).
     */
    public class CachedEvent {
        public final String category;
        public final String eventName;
        public final String label;
        public final long value;
        public final long extValue;
        public final boolean isAbV3;
        public final JSONObject extJson;

        public CachedEvent(String category, String eventName, String label, long value, long extValue, boolean isAbV3,
                JSONObject extJson) {
            this.category = category;
            this.eventName = eventName;
            this.label = label;
            this.value = value;
            this.extValue = extValue;
            this.isAbV3 = isAbV3;
            // extJson keeps the caller's object itself.
            this.extJson = extJson;
        }
    }
}
