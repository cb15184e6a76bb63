/*
 * Single boolean from the JSON key enable, false by default and returned by getEnabled.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ReaderSwitchConfig {

    @SerializedName("enable")
    private final boolean enabled;

    public ReaderSwitchConfig() {
        this(false, 1);
    }

    public ReaderSwitchConfig(boolean enabled, int mask) {
        // Mask bit 0 forces the default false; when the bit is clear the argument is kept.
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
