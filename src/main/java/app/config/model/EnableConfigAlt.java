/*
 * Remote on/off flag read from the "enable" key; mask bit 1 forces it to false, which the no-arg
 * constructor uses.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EnableConfigAlt {

    public EnableConfigAlt(boolean enable, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
    }

    public EnableConfigAlt() {
        this(false, 1);
    }

    @SerializedName("enable")
    private final boolean enable;
}
