/*
 * Gson model with a single enable flag that its no-arg constructor sets to true.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

/** 默认启用 */
public final class DefaultOnEnableConfig {
    @SerializedName("enable")
    private final boolean enable;

    public DefaultOnEnableConfig() {
        this.enable = true;
    }
}
