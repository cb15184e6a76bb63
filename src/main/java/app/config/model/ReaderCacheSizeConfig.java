/*
 * Maps Gson cache size settings (an enable flag, a core size and a max size), with no getters,
 * equals or hashCode.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ReaderCacheSizeConfig {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("coreSize")
    private final int coreSize;
    @SerializedName("maxSize")
    private final int maxSize;

    public ReaderCacheSizeConfig() {
        // Mask 7 replaces all three arguments, which gives false, 48 and 64.
        this(false, 0, 0, 7);
    }

    public ReaderCacheSizeConfig(boolean enable, int coreSize, int maxSize, int defaultsMask) {
        // Bits set in defaultsMask replace the matching arguments with defaults.
        boolean enableValue = (defaultsMask & 1) != 0 ? false : enable;
        // For example, (true, 10, 20, 2) stores true, 48 and 20.
        int coreSizeValue = (defaultsMask & 2) != 0 ? 48 : coreSize;
        int maxSizeValue = (defaultsMask & 4) != 0 ? 64 : maxSize;
        this.enable = enableValue;
        this.coreSize = coreSizeValue;
        this.maxSize = maxSizeValue;
    }
}
