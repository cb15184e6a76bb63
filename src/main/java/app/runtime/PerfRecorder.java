/*
 * Listens to trace events and builds a JSON report from the first occurrence of each of six
 * tracked event types. When a type is first seen it is removed from pendingEvents, so later events
 * of that type are ignored. Its time and data are merged into an entry under a short id, and
 * start/end pairs share one id with "s" and "e" keys. Once all six have arrived, onComplete is
 * called a single time; it is an empty hook for subclasses.
 */
package app.runtime;

import app.runtime.trace.EventTracer;
import app.runtime.trace.EventType2;

import com.bytedance.pia.core.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PerfRecorder implements EventTracer.EventListener {
    public static final List<EventType2> trackedEvents = Arrays.asList(
            EventType2.NavigateStart,
            EventType2.WorkerEnvironmentInitializeStart,
            EventType2.WorkerEnvironmentInitializeEnd,
            EventType2.WorkerScriptRequestStart,
            EventType2.WorkerScriptRequestEnd,
            EventType2.WorkerExecuteStart
    );

    public final JsonObject reports;
    public final Set<EventType2> pendingEvents;

    public PerfRecorder() {
        this.reports = new JsonObject();
        // Copies into a mutable HashSet because the static list is fixed-size and shared, and
        // removals must not touch it.
        this.pendingEvents = new HashSet<>(trackedEvents);
    }

    @Override
    public boolean isFinished() {
        return pendingEvents.isEmpty();
    }

    // Merges the event time and the event data into the report entry stored under reduceId
    public final void storeTiming(EventTracer.TraceEvent event, String reduceId, String eventName) {
        JsonObject timing;

        JsonElement existing = reports.get(reduceId);
        // A missing entry, or one that is not a JSON object, is replaced by a new object.
        if (existing == null || !(existing instanceof JsonObject)) {
            timing = new JsonObject();
        } else {
            timing = existing.getAsJsonObject();
        }

        // For example, WorkerEnvironmentInitializeStart at time 10 followed by
        // WorkerEnvironmentInitializeEnd at time 25 gives "WEI": {"s": 10, "e": 25}.
        timing.addProperty(eventName, event.time);

        // When the event data serializes to a JSON object, its keys are copied flat into the entry
        // and can overwrite keys such as "s" or "e". Any other result adds nothing.
        JsonElement extraData = GsonUtils.getGson().toJsonTree(event.data);
        if (extraData.isJsonObject()) {
            JsonObject extraObject = extraData.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : extraObject.entrySet()) {
                timing.add(entry.getKey(), entry.getValue());
            }
        }

        reports.add(reduceId, timing);
    }

    @Override
    public void accept(EventTracer.TraceEvent event) {
        if (isFinished()) {
            return;
        }

        // The type is removed before storing, so a repeated event of the same type can never
        // overwrite the first timing.
        if (pendingEvents.contains(event.type)) {
            pendingEvents.remove(event.type);

            switch (event.type) {
                case NavigateStart:
                    storeTiming(event, "NAVS", "t");
                    break;
                case WorkerEnvironmentInitializeStart:
                    storeTiming(event, "WEI", "s");
                    break;
                case WorkerEnvironmentInitializeEnd:
                    storeTiming(event, "WEI", "e");
                    break;
                case WorkerScriptRequestStart:
                    storeTiming(event, "RW", "s");
                    break;
                case WorkerScriptRequestEnd:
                    storeTiming(event, "RW", "e");
                    break;
                case WorkerExecuteStart:
                    storeTiming(event, "WR", "t");
                    break;
                default:
                    break;
            }

            // Fires only on the call that empties the set; the early return above keeps later
            // events from triggering it again.
            if (isFinished()) {
                this.onComplete();
            }
        }
    }

    public void onComplete() {
    }
}
