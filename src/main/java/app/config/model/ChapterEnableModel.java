/*
 * Maps one Gson enable flag, read through isEnable, which is false after the no-argument
 * constructor and whenever bit 1 of the mask is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterEnableModel {
    @SerializedName("enable")
    private final boolean enable;

    public ChapterEnableModel() {
        this.enable = false;
    }

    /**
     * For example, (true, 0) stores true and (true, 1) stores false.
     */
    public ChapterEnableModel(boolean enable, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the argument with the default value.
        boolean enableValue = (defaultsMask & 1) != 0 ? false : enable;
        this.enable = enableValue;
    }

    public final boolean isEnable() {
        return this.enable;
    }
}
