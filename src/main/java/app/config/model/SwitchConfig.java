/*
 * Holds one enable flag from the JSON key enable, with no getter. Both constructors default it to
 * false, and bit 1 forces false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SwitchConfig {
    @SerializedName("enable")
    private final boolean enable;

    public SwitchConfig() {
        this.enable = false;
    }

    public SwitchConfig(boolean enable, int mask) {
        enable = (mask & 1) != 0 ? false : enable;
        this.enable = enable;
    }
}
