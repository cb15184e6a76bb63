package app.play.event;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Timings and parameters of the audio SDK's play events: a duration starts at startDuration, and
 * parameters are kept for the event that reports it.
 */
public final class EventReporter {
    public static final Map<String, Long> durationStarts = new HashMap<>();
    public static final Map<String, Object> params = new HashMap<>();

    private EventReporter() {
    }

    public static synchronized void startDuration(String key) {
        durationStarts.put(key, SystemClock.elapsedRealtime());
    }

    public static synchronized void putParam(String key, Object value) {
        params.put(key, value);
    }
}
