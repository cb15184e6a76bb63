/*
 * Gson model with a single enable flag that its no-arg constructor sets to false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DisabledFeatureConfig {

    @SerializedName("enable")
    private final boolean enable;

    public DisabledFeatureConfig() {
        this.enable = false;
    }
}
