/*
 * Holds a switch and a pair of integer bounds, minInt and maxInt, read from JSON; all three
 * default to off or 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class IntRangeConfig {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("maxInt")
    private final int maxInt;
    @SerializedName("minInt")
    private final int minInt;

    public IntRangeConfig() {
        this(0, false, 0, 7);
    }

    /**
     * Bits follow the parameter order: 1 sets maxInt to 0, 2 sets enabled to false, 4 sets minInt
     * to 0. Mask 5 with (9, true, 2) gives maxInt 0, enabled true and minInt 0.
     */
    public IntRangeConfig(int maxInt, boolean enabled, int minInt, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            maxInt = 0;
        }
        if ((defaultsMask & 2) != 0) {
            enabled = false;
        }
        if ((defaultsMask & 4) != 0) {
            minInt = 0;
        }
        this.maxInt = maxInt;
        this.enabled = enabled;
        this.minInt = minInt;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /** getEnabled under the names the comic chapter-end callers read it by. */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A third name for the same flag; all three boolean getters return the one stored field.
     */
    public final boolean isEnable() {
        return this.enabled;
    }

    public final int getMaxInt() {
        return this.maxInt;
    }

    public final int getMinInt() {
        return this.minInt;
    }

}
