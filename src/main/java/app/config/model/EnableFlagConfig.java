/*
 * Holds a single enable flag that starts false and has no getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableFlagConfig {

    @SerializedName("enable")
    private final boolean enable;

    public EnableFlagConfig() {
        this.enable = false;
    }
}
