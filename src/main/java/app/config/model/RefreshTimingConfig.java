/*
 * Gson model with two flags, add_refresh_timing and i2i_deboost, both false by default; only
 * addRefreshTiming has a getter here.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class RefreshTimingConfig {

    @SerializedName("add_refresh_timing")
    private final boolean addRefreshTiming;

    @SerializedName("i2i_deboost")
    private final boolean i2iDeboost;

    // each set bit of defaultsMask replaces the matching argument with its default
    public RefreshTimingConfig(boolean addRefreshTiming, boolean i2iDeboost, int defaultsMask) {
        // Bit 1 covers addRefreshTiming and bit 2 covers i2iDeboost; mask 3 sets both to false
        // whatever arguments are passed.
        this.addRefreshTiming = (defaultsMask & 1) != 0 ? false : addRefreshTiming;
        this.i2iDeboost = (defaultsMask & 2) != 0 ? false : i2iDeboost;
    }

    public RefreshTimingConfig() {
        this(false, false, 3);
    }


    public final boolean getAddRefreshTiming() {
        return this.addRefreshTiming;
    }
}
