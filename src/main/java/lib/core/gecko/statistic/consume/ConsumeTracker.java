package lib.core.gecko.statistic.consume;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The channel files read in this process, with when each was first read.
 */
public final class ConsumeTracker {
    public static final ConsumeTracker INSTANCE = new ConsumeTracker();

    private final Map<String, Long> firstConsumed = new ConcurrentHashMap<>();

    private ConsumeTracker() {
    }

    /** Marks channel/filePath read at time; true when this is its first read. */
    public boolean markConsumed(String channel, String filePath, long time) {
        return firstConsumed.putIfAbsent(channel + "/" + filePath, time) == null;
    }
}
