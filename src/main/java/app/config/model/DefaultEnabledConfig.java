/*
 * Holds an enable flag that defaults to true; bit 1 of mask forces true, so false is kept only
 * when that bit is clear.
 */
package app.config.model;

public final class DefaultEnabledConfig {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public DefaultEnabledConfig() {
        this.enabled = true;
    }

    public DefaultEnabledConfig(boolean enabled, int mask) {
        enabled = (mask & 1) != 0 ? true : enabled;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
