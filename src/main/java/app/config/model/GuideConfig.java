/*
 * Gson model with two flags, hasGuide and enable, both false by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GuideConfig {

    @SerializedName("hasGuide")
    private final boolean hasGuide;

    @SerializedName("enable")
    private final boolean enable;

    // each set bit of defaultsMask replaces the matching argument with its default
    public GuideConfig(boolean hasGuide, boolean enable, int defaultsMask) {
        // Bit 1 covers hasGuide and bit 2 covers enable; (true, true, 2) keeps hasGuide true and
        // stores enable as false.
        this.hasGuide = (defaultsMask & 1) != 0 ? false : hasGuide;
        this.enable = (defaultsMask & 2) != 0 ? false : enable;
    }

    public GuideConfig() {
        this(false, false, 3);
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getHasGuide() {
        return this.hasGuide;
    }
}
