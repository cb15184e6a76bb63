/*
 * Gson model with one enable flag that defaults to true; with mask bit 1 set, the two-argument
 * constructor stores true, so (false, 1) gives true.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableOnFlagConfig {

    @SerializedName("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableOnFlagConfig(boolean enable, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? true : enable;
    }

    public EnableOnFlagConfig() {
        this.enable = true;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
