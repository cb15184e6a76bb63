/*
 * Holds two boolean flags, enable and diff_daily, each defaulting to false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DiffDailyConfig {
    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("diff_daily")
    private final boolean diffDaily;

    /**
     * Mask 3 sets both bits, so both flags are false.
     */
    public DiffDailyConfig() {
        this(false, false, 3);
    }

    // each set bit in mask replaces the matching argument with false
    public DiffDailyConfig(boolean enable, boolean diffDaily, int mask) {
        // Example: (true, true, 1) gives enable false and diffDaily true.
        this.enable = (mask & 1) != 0 ? false : enable;
        this.diffDaily = (mask & 2) != 0 ? false : diffDaily;
    }

    public final boolean getDiffDaily() {
        return this.diffDaily;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
