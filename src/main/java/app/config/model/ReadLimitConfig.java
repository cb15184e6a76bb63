/*
 * Holds a maximum show count and a minimum day gap from max_show_times and min_gap_days. Both
 * default to 3.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ReadLimitConfig {
    @SerializedName("max_show_times")
    private final int maxShowTimes;
    @SerializedName("min_gap_days")
    private final int minGapDays;

    public ReadLimitConfig() {
        this(0, 0, 3);
    }

    /**
     * Bit 1 resets maxShowTimes to 3 and bit 2 resets minGapDays to 3. Mask 3, used by the
     * no-argument constructor, resets both.
     */
    public ReadLimitConfig(int maxShowTimes, int minGapDays, int mask) {
        maxShowTimes = (mask & 1) != 0 ? 3 : maxShowTimes;
        minGapDays = (mask & 2) != 0 ? 3 : minGapDays;
        this.maxShowTimes = maxShowTimes;
        this.minGapDays = minGapDays;
    }

    public final int getMaxShowTimes() {
        return this.maxShowTimes;
    }

    /** getMinGapDays under the name the widget guide reads it by: the least days between shows. */
    public final int getMinDuration() {
        return getMinGapDays();
    }

    public final int getMinGapDays() {
        return this.minGapDays;
    }
}
