/*
 * Holds one enable flag, false by default, exposed by getEnable.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShelfEnableConfig3 {
    @SerializedName("enable")
    private final boolean enable;

    public ShelfEnableConfig3() {
        this.enable = false;
    }

    // a set bit 1 in mask selects the default false
    public ShelfEnableConfig3(boolean enable, int mask) {
        // Example: (true, 0) keeps true, and (true, 1) stores false.
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
