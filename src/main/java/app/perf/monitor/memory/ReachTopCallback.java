package app.perf.monitor.memory;

/**
 * Told by the memory monitor when a memory kind reaches its top, by the kind's name (such as
 * "reach_top_java" for the Java heap).
 */
public interface ReachTopCallback {
    void onReachTop(String name);
}
