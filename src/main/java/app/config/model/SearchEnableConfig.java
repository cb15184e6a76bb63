/*
 * Wraps one Gson-read enable flag, readable as getEnable or isEnabled. It defaults to false
 * through mask 1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SearchEnableConfig {

    @SerializedName("enable")
    private final boolean enable;

    public SearchEnableConfig() {
        this(false, 1);
    }

    /**
     * Bit 0x1 forces false; a clear bit keeps the argument.
     */
    public SearchEnableConfig(boolean enable, int mask) {
        enable = (mask & 1) != 0 ? false : enable;
        this.enable = enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    /** getEnable under the name the reader menu calls it by. */
    public final boolean isEnabled() {
        return getEnable();
    }
}
