/*
 * Holds one enable flag read from enable, off by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableFlagConfig4 {
    @SerializedName("enable")
    private final boolean enable;

    public EnableFlagConfig4() {
        this.enable = false;
    }
}
