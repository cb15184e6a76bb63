/*
 * Two remote flags, the general "enable" and "enable_one_tap", each false unless set by JSON.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class OneTapConfig {

    @SerializedName("enable")
    private final boolean enable;

    public final boolean getEnable() {
        return this.enable;
    }

    @SerializedName("enable_one_tap")
    private final boolean enableOneTap;

    public final boolean getEnableOneTap() {
        return this.enableOneTap;
    }

    /**
     * Bit 1 resets enable and bit 2 resets enableOneTap; (true, true, 2) yields enable true and
     * enableOneTap false.
     */
    public OneTapConfig(boolean enable, boolean enableOneTap, int mask) {
        this.enable = (mask & 1) != 0 ? false : enable;
        this.enableOneTap = (mask & 2) != 0 ? false : enableOneTap;
    }

    public OneTapConfig() {
        this(false, false, 3);
    }

}
