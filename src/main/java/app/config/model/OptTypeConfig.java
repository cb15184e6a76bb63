/*
 * Holds a switch and an integer type from JSON, false and 0 by default; only the type has a
 * getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class OptTypeConfig {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("opt_type")
    private final int optType;

    public OptTypeConfig() {
        this(false, 0, 3);
    }

    /**
     * Bit 1 resets enable to false, and bit 2 resets optType to 0.
     */
    public OptTypeConfig(boolean enable, int optType, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
        this.optType = (defaultsMask & 2) != 0 ? 0 : optType;
    }

    public final int getOptType() {
        return this.optType;
    }

}
