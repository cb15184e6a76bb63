/*
 * Remote on/off flag read from "enable" and returned by getEnable, false when the key is absent.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableFlagConfigAlt {

    @SerializedName("enable")
    private final boolean enable;

    public final boolean getEnable() {
        return this.enable;
    }

    /**
     * Mask bit 1 overrides the argument with false; the no-arg constructor relies on this.
     */
    public EnableFlagConfigAlt(boolean enable, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public EnableFlagConfigAlt() {
        this(false, 1);
    }
}
