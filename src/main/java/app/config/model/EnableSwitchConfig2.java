/*
 * Single boolean from the JSON key enable, false by default and read through getEnabled.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableSwitchConfig2 {
    @SerializedName("enable")
    private final boolean enabled;

    public EnableSwitchConfig2() {
        this(false, 1);
    }

    public EnableSwitchConfig2(boolean enabled, int mask) {
        // Mask bit 0 selects the false default; with mask 0 the caller's value is stored
        // unchanged.
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
