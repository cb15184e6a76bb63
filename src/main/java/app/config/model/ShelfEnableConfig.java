/*
 * Wraps one Gson-read enable flag. It defaults to false because the no-arg constructor passes mask
 * 1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShelfEnableConfig {

    @SerializedName("enable")
    private final boolean enable;

    public ShelfEnableConfig() {
        this(false, 1);
    }

    public ShelfEnableConfig(boolean enable, int mask) {
        // Bit 0x1 forces false; a clear bit keeps the argument.
        enable = (mask & 1) != 0 ? false : enable;
        this.enable = enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }
}
