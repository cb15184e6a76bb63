/*
 * Holds memory switches read from JSON: an overall enable, the clean_fresco flag, a GC flag, a VSS
 * shrink flag and an optimization limit count, each with a getter. Every value defaults to false
 * or 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class MemoryOptConfig {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("clean_fresco")
    private final boolean cleanFresco;
    @SerializedName("gc_enable")
    private final boolean gcEnable;
    @SerializedName("opt_limit_times")
    private final int optLimitTimes;
    @SerializedName("vss_shrink_enable")
    private final boolean vssShrinkEnable;

    public MemoryOptConfig() {
        // Mask 31 sets all five bits, so each field takes its default of false or 0.
        this(false, 0, false, false, false, 31);
    }

    public final boolean getCleanFresco() {
        return this.cleanFresco;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getGcEnable() {
        return this.gcEnable;
    }

    public final int getOptLimitTimes() {
        return this.optLimitTimes;
    }

    public final boolean getVssShrinkEnable() {
        return this.vssShrinkEnable;
    }

    /**
     * Bits follow the parameter order, not the field order: 1 gcEnable, 2 optLimitTimes, 4 enable,
     * 8 cleanFresco, 16 vssShrinkEnable. For example, mask 6 keeps only the gcEnable, cleanFresco
     * and vssShrinkEnable arguments.
     */
    public MemoryOptConfig(boolean gcEnable, int optLimitTimes, boolean enable, boolean cleanFresco, boolean vssShrinkEnable, int mask) {
        gcEnable = (mask & 1) != 0 ? false : gcEnable;
        optLimitTimes = (mask & 2) != 0 ? 0 : optLimitTimes;
        enable = (mask & 4) != 0 ? false : enable;
        cleanFresco = (mask & 8) != 0 ? false : cleanFresco;
        vssShrinkEnable = (mask & 16) != 0 ? false : vssShrinkEnable;
        this.gcEnable = gcEnable;
        this.optLimitTimes = optLimitTimes;
        this.enable = enable;
        this.cleanFresco = cleanFresco;
        this.vssShrinkEnable = vssShrinkEnable;
    }
}
