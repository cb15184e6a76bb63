/*
 * Gson model with one enable flag, false by default; with mask bit 1 set, the two-argument
 * constructor stores false whatever value it is given.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableFlagConfig5 {

    @SerializedName("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableFlagConfig5(boolean enable, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
    }

    public EnableFlagConfig5() {
        this.enable = false;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
