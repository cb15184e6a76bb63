/*
 * Carries a single enable flag from the JSON key enable, false by default, with no getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ToggleConfig {
    @SerializedName("enable")
    private final boolean enable;

    public ToggleConfig() {
        this.enable = false;
    }
}
