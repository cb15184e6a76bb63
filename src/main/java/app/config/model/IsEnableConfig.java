/*
 * Remote switch read from the "is_enable" key and exposed by getIsEnable, false when absent.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class IsEnableConfig {

    @SerializedName("is_enable")
    private final boolean isEnable;

    public final boolean getIsEnable() {
        return this.isEnable;
    }

    /**
     * Mask bit 1 forces false; the no-arg constructor passes it.
     */
    public IsEnableConfig(boolean isEnable, int mask) {
        this.isEnable = (mask & 1) != 0 ? false : isEnable;
    }

    public IsEnableConfig() {
        this(false, 1);
    }
}
