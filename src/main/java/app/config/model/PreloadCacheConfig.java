/*
 * A switch plus core and maximum sizes read from enable, coreSize and maxSize, each with a getter;
 * the defaults are false, 64 and 96.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class PreloadCacheConfig {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("coreSize")
    private final int coreSize;
    @SerializedName("maxSize")
    private final int maxSize;

    public PreloadCacheConfig() {
        // Mask 7 gives false, 64 and 96.
        this(false, 0, 0, 7);
    }

    public PreloadCacheConfig(boolean enabled, int coreSize, int maxSize, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        // Bit 1 picks 64 for coreSize and bit 2 picks 96 for maxSize; (true, 8, 16) with mask 4
        // keeps true and 8 and gives maxSize 96.
        coreSize = (mask & 2) != 0 ? 64 : coreSize;
        maxSize = (mask & 4) != 0 ? 96 : maxSize;
        this.enabled = enabled;
        this.coreSize = coreSize;
        this.maxSize = maxSize;
    }

    public final int getCoreSize() {
        return this.coreSize;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }
}
