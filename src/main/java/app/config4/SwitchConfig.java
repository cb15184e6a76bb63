/*
 * Holds one on/off flag from JSON, which is false when the key is absent.
 */
package app.config4;

public final class SwitchConfig {

    @com.google.gson.annotations.SerializedName("enable")
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
