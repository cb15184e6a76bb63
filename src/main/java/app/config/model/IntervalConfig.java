package app.config.model;

import b.j.d.w.b_2;

/**
 * Single interval value.
 */
public final class IntervalConfig {
    @b_2("interval_time")
    private final long intervalTime;

    public IntervalConfig() {
        // Mask 1 replaces the 0 argument with 604800000.
        this(0, 1);
    }

    public IntervalConfig(long intervalTime, int mask) {
        intervalTime = (mask & 1) != 0 ? 604800000L : intervalTime;
        this.intervalTime = intervalTime;
    }

    public final long getIntervalTime() {
        return this.intervalTime;
    }
}
