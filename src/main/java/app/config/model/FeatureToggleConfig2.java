/*
 * Holds one enable flag from the JSON key enable, defaulting to false, with no getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FeatureToggleConfig2 {
    @SerializedName("enable")
    private final boolean enable;

    public FeatureToggleConfig2() {
        this.enable = false;
    }
}
