package app.log.reaper;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds back the event log's sends when the servers are in trouble. Each send address has a
 * level: a 5xx answer raises it (LogReaper does that), and at level n a send waits delays[n]
 * after the last one; each good answer after the wait lowers it again. The servers may also ask
 * (batch_backoff_ratio, in parts of 10000, and batch_max_sends per batch interval) that a share
 * of the sends be dropped.
 */
public class BackoffController {

    public final Context context;

    public final BackoffState state = new BackoffState();

    public volatile RatioConfig ratioConfig;

    public BackoffController(Context context) {
        this.context = context;
    }

    public boolean isAllowed(String key) {
        synchronized (state) {
            BackoffState.BackoffEntry entry = state.entries.get(key);
            if (entry == null || entry.index <= 0) {
                return true;
            }
            long delay = state.delays[Math.min(entry.index, state.delays.length - 1)];
            return System.currentTimeMillis() - entry.lastTime >= delay;
        }
    }

    public void updateFromResponse(JSONObject response) {
        int ratio = response.optInt("batch_backoff_ratio", 0);
        int limit = response.optInt("batch_max_sends", 0);
        if (ratio <= 0 && limit <= 0) {
            ratioConfig = null;
            return;
        }
        RatioConfig config = ratioConfig != null ? ratioConfig : new RatioConfig();
        config.ratio = ratio;
        config.limit = limit > 0 ? limit : Integer.MAX_VALUE;
        ratioConfig = config;
    }

    /**
     * A send to urls[index] was answered: its level comes down by one.
     */
    public void onResponse(int index, String[] urls) {
        if (urls == null || index < 0 || index >= urls.length) {
            return;
        }
        synchronized (state) {
            BackoffState.BackoffEntry entry = state.entries.get(urls[index]);
            if (entry != null && entry.index > 0) {
                entry.index--;
                entry.count = 0;
                entry.failures = 0;
                entry.lastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * The levels of the send addresses; each level's wait, in ms.
     */
    public class BackoffState {

        public final long[] delays = {0L, 30000L, 60000L, 120000L, 300000L, 600000L};

        public final Map<String, BackoffEntry> entries = new HashMap<>();

        /**
         * One address's level, how many sends and failures it had at that level, and when.
         */
        public class BackoffEntry {
            public int index;
            public int count;
            public int failures;
            public long startTime;
            public long lastTime;

            public void copyFrom(BackoffEntry other) {
                index = other.index;
                count = other.count;
                failures = other.failures;
                startTime = other.startTime;
                lastTime = other.lastTime;
            }
        }
    }

    /**
     * The servers' request to drop a share of the sends: ratio in parts of 10000, and at most
     * limit sends in each window (one batch interval from windowStart).
     */
    public static class RatioConfig {
        public int ratio;
        public int limit;
        public long windowStart;
        public int count;
    }
}
