/*
 * Holds one duration read from interval_time and returns it through getIntervalTime.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class IntervalConfig {
    @SerializedName("interval_time")
    private final long intervalTime;

    public IntervalConfig() {
        this(0, 1);
    }

    public IntervalConfig(long intervalTime, int mask) {
        // Bit 0 selects 604800000 in place of the argument, so the no-arg constructor's 0 is never
        // stored.
        intervalTime = (mask & 1) != 0 ? 604800000L : intervalTime;
        this.intervalTime = intervalTime;
    }

    public final long getIntervalTime() {
        return this.intervalTime;
    }
}
