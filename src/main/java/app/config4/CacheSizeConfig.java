/*
 * Holds cache size settings parsed by Gson: a maximum size, a new-option switch and an enable
 * switch.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class CacheSizeConfig {

    @SerializedName("maxsize")
    private final int maxSize;
    @SerializedName("newOptEnable")
    private final int newOptEnable;
    @SerializedName("enable")
    private int enable;

    public final int getEnable() {
        return this.enable;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final int getNewOptEnable() {
        return this.newOptEnable;
    }

    /**
     * Gson runs this constructor first, so maxSize 300 and newOptEnable 1 stand only when the JSON
     * lacks them; enable stays 0.
     */
    public CacheSizeConfig() {
        maxSize = 300;
        newOptEnable = 1;
    }
}
