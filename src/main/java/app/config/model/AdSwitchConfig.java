/*
 * Holds one boolean switch read from the JSON key enable, false by default and read through
 * getEnabled.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AdSwitchConfig {

    @SerializedName("enable")
    private final boolean enabled;

    public AdSwitchConfig() {
        this(false, 1);
    }

    public AdSwitchConfig(boolean enabled, int mask) {
        // Bit 0 of mask selects the default false; otherwise the argument is kept, so (true, 0)
        // stays true and (true, 1) gives false.
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
