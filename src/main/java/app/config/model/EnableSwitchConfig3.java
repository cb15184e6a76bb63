/*
 * Gson model with one enable flag that defaults to false; for example, (true, 1) stores false and
 * (true, 0) stores true.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableSwitchConfig3 {

    @SerializedName("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableSwitchConfig3(boolean enable, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
    }

    public EnableSwitchConfig3() {
        this.enable = false;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
