package dorveza.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The timing points of each container (container id, then point name, then
 * System.currentTimeMillis).
 */
public final class PerfTracer {
    public static final PerfTracer instance = new PerfTracer();

    private final Map<String, Map<String, Long>> records = new ConcurrentHashMap<>();

    public void record(String containerId, String point, long time) {
        records.computeIfAbsent(containerId, id -> new ConcurrentHashMap<>()).put(point, time);
    }
}
