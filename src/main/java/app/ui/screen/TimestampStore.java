package app.ui.screen;

import android.os.SystemClock;

import java.util.HashMap;

public final class TimestampStore {
    public final HashMap<String, Long> timestamps = new HashMap<>();

    public final void mark(String str) {
        // Re-marking a key overwrites its earlier time.
        this.timestamps.put(str, Long.valueOf(SystemClock.elapsedRealtime()));
    }

    /**
     * Returns -1 for keys never marked, which no elapsedRealtime value can equal.
     */
    public final long getTime(String str) {
        Long l = this.timestamps.get(str);
        if (l == null) {
            return -1L;
        }
        return l.longValue();
    }

    public final void nameTimeKey(String key) {
        mark(key);
    }

    /** The time since key was marked, in ms (meaningless for a key never marked). */
    public final long end(String key) {
        return SystemClock.elapsedRealtime() - getTime(key);
    }
}
