/*
 * Remote on/off flag from the "enable" key, exposed through getEnable and false unless the JSON
 * sets it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableFlagConfig3 {

    @SerializedName("enable")
    private final boolean enable;

    public final boolean getEnable() {
        return this.enable;
    }

    /**
     * Mask bit 1 forces false regardless of enable; mask 0 keeps the argument.
     */
    public EnableFlagConfig3(boolean enable, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public EnableFlagConfig3() {
        this(false, 1);
    }
}
