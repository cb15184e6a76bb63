/*
 * Gson model with one enable flag that both constructors default to false; when mask bit 1 is set,
 * the passed value is ignored.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

/** 默认不启用 */
public final class EnableOffConfig {
    @SerializedName("enable")
    private final boolean enable;

    // bit 1 of defaultsMask selects the default value
    public EnableOffConfig(boolean enable, int defaultsMask) {
        this.enable = (defaultsMask & 1) != 0 ? false : enable;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public EnableOffConfig() {
        this.enable = false;
    }
}
