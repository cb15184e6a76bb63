/*
 * Holds one enable flag, false by default; getEnable and isEnable both return that same field.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableToggleConfig {
    @SerializedName("enable")
    private final boolean enable;

    public EnableToggleConfig() {
        this.enable = false;
    }

    // a set bit 1 in mask selects the default false
    public EnableToggleConfig(boolean enable, int mask) {
        // Bit 1 of the mask forces false, and any even mask keeps the argument.
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean isEnable() {
        return this.enable;
    }
}
