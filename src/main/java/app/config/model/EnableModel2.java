/*
 * Holds one readable enable flag, off by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableModel2 {
    @SerializedName("enable")
    private final boolean enable;

    public EnableModel2() {
        this.enable = false;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    // bit 1 of defaultMask selects the default value
    public EnableModel2(boolean enable, int defaultMask) {
        // Example: (true, 1) gives false, while (true, 0) gives true.
        this.enable = (defaultMask & 1) != 0 ? false : enable;
    }
}
