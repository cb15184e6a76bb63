/*
 * Single boolean from the JSON key enable, false by default and exposed through getEnabled.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FeatureSwitchConfig {

    @SerializedName("enable")
    private final boolean enabled;

    public FeatureSwitchConfig() {
        this(false, 1);
    }

    public FeatureSwitchConfig(boolean enabled, int mask) {
        // Bit 0 of the mask forces false; (true, 0) keeps true and (true, 1) stores false.
        enabled = (mask & 1) != 0 ? false : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
