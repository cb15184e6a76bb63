/*
 * Wraps a single enable flag that starts false; no accessor is declared here.
 */
package app.config.model;

public final class DisabledSwitchConfig {
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;

    public DisabledSwitchConfig() {
        this.enabled = false;
    }
}
