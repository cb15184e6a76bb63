/*
 * Holds one JSON switch under "enable", false by default; bit 1 of the constructor mask forces
 * false whatever flag is passed.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnabledConfig {
    @SerializedName("enable")
    private final boolean enabled;

    public EnabledConfig() {
        this(false, 1);
    }

    public EnabledConfig(boolean enabled, int defaultsMask) {
        this.enabled = (defaultsMask & 1) != 0 ? false : enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
