/*
 * Holds one JSON switch under "enable", false unless the JSON sets it, and offers no getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnabledFlagConfig {
    @SerializedName("enable")
    private final boolean enabled;

    public EnabledFlagConfig() {
        this.enabled = false;
    }
}
