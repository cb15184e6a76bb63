package app.runtime.trace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Traces one page session: each event gets its type, the time it was created and its data, and
 * record hands it to the listeners that still wait for events.
 */
public class EventTracer {

    public interface EventListener {
        boolean isFinished();

        void accept(TraceEvent event);
    }

    public static class TraceEvent {
        public final EventType2 type;
        public final long time;
        public final Map<String, Object> data = new HashMap<>();

        public TraceEvent(EventType2 type, long time) {
            this.type = type;
            this.time = time;
        }
    }

    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public TraceEvent createEvent(EventType2 type) {
        return new TraceEvent(type, System.currentTimeMillis());
    }

    public static void record(EventTracer tracer, TraceEvent event) {
        for (EventListener listener : tracer.listeners) {
            if (!listener.isFinished()) {
                listener.accept(event);
            }
        }
    }
}
