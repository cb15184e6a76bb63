/*
 * Holds fixed memory-monitoring settings: an on switch, an interval in milliseconds, a heap size
 * cap and a utilization ratio. DEFAULT is on, with an interval of 30000 ms (30 s), a utilization
 * of 0.8 and a cap of 268435456 bytes, which is 256 MiB.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class MemoryMonitorConfig {


    public final static MemoryMonitorConfig DEFAULT = new MemoryMonitorConfig(true, 30000, 0.8f, 268435456);
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("interval_ms")
    private final long intervalMs;
    @SerializedName("max_heap_size")
    private final long maxHeapSize;
    @SerializedName("utilization")
    private final float utilization;

    /**
     * Takes utilization before maxHeapSize, the reverse of the field order, so swapped arguments
     * would still compile.
     */
    public MemoryMonitorConfig(boolean enabled, long intervalMs, float memoryUtilization, long maxHeapSize) {
        this.enabled = enabled;
        this.intervalMs = intervalMs;
        this.utilization = memoryUtilization;
        this.maxHeapSize = maxHeapSize;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final long getIntervalMs() {
        return intervalMs;
    }

    public final long getMaxHeapSize() {
        return maxHeapSize;
    }

    public final float getUtilization() {
        return utilization;
    }
}
