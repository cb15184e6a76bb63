package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DayLimitConfig2 {
    @SerializedName("day_limit")
    private final int dayLimit;

    public DayLimitConfig2() {
        // This matches the two-argument form with mask bit 1 set.
        this.dayLimit = 0;
    }

    public final int getDayLimit() {
        return this.dayLimit;
    }

    /** The setting's value, as the pop governance reads it (1 or 2 an intercept type, -1 on). */
    public final int getValue() {
        return this.dayLimit;
    }

    public DayLimitConfig2(int dayLimit, int mask) {
        // Zero is both the default and a value that can be passed explicitly.
        dayLimit = (mask & 1) != 0 ? 0 : dayLimit;
        this.dayLimit = dayLimit;
    }
}
