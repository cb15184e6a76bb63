package app.config.model;

import b.j.d.w.b_2;

public final class MaxCountConfig {
    @b_2("max_count")
    private final int maxCount;

    public MaxCountConfig() {
        this.maxCount = 2;
    }

    /**
     * Bit 1 of defaultsMask replaces maxCount with 2, the same value the no-arg constructor sets.
     */
    public MaxCountConfig(int maxCount, int defaultsMask) {
        this.maxCount = (defaultsMask & 1) != 0 ? 2 : maxCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }
}
