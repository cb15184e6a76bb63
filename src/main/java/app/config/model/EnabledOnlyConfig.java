/*
 * Holds one "enable" switch read from JSON and exposes it through a single getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnabledOnlyConfig {
    @SerializedName("enable")
    private final boolean enabled;

    public EnabledOnlyConfig() {
        this(false, 1);
    }

    /**
     * When bit 1 of the mask is set, the argument is overwritten with false before it is stored,
     * so (true, 1) still yields false.
     */
    public EnabledOnlyConfig(boolean enabled, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            enabled = false;
        }
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

}
