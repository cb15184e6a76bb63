/*
 * Holds two JSON switches, "enable" and "click_back", both off by default because the no-argument
 * constructor sets both mask bits.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ClickBackConfig {
    @SerializedName("click_back")
    private final boolean clickBack;
    @SerializedName("enable")
    private final boolean enabled;

    public ClickBackConfig() {
        this(false, false, 3);
    }

    /**
     * Bit 1 forces enabled to false and bit 2 forces clickBack to false; mask 0 keeps both
     * arguments.
     */
    public ClickBackConfig(boolean enabled, boolean clickBack, int defaultsMask) {
        this.enabled = (defaultsMask & 1) != 0 ? false : enabled;
        this.clickBack = (defaultsMask & 2) != 0 ? false : clickBack;
    }

    public final boolean getClickBack() {
        return this.clickBack;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }


}
