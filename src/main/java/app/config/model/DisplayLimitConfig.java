/*
 * Holds a display count cap and an activation day count from JSON, which default to 1 and 7
 * through mask 3 in the no-argument constructor.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DisplayLimitConfig {
    @SerializedName("activate_days")
    private final int activateDays;
    @SerializedName("max_display_count")
    private final int maxDisplayCount;

    public DisplayLimitConfig() {
        this(0, 0, 3);
    }

    /**
     * Bit 1 replaces maxDisplayCount with 1, and bit 2 replaces activateDays with 7.
     */
    public DisplayLimitConfig(int maxDisplayCount, int activateDays, int defaultsMask) {
        this.maxDisplayCount = (defaultsMask & 1) != 0 ? 1 : maxDisplayCount;
        this.activateDays = (defaultsMask & 2) != 0 ? 7 : activateDays;
    }

    public final int getActivateDays() {
        return this.activateDays;
    }

    public final int getMaxDisplayCount() {
        return this.maxDisplayCount;
    }


}
