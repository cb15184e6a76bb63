/*
 * Holds a switch and two sizes from the keys enable, coreSize and maxSize; the class declares no
 * accessors for them.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CacheSizeConfig2 {
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("coreSize")
    private final int coreSize;
    @SerializedName("maxSize")
    private final int maxSize;

    public CacheSizeConfig2() {
        // Mask 7 applies all three defaults: false, 64 and 96.
        this(false, 0, 0, 7);
    }

    public CacheSizeConfig2(boolean enabled, int coreSize, int maxSize, int mask) {
        enabled = (mask & 1) != 0 ? false : enabled;
        // Bit 1 swaps coreSize for 64 and bit 2 swaps maxSize for 96; (true, 10, 20) with mask 2
        // gives true, 64 and 20.
        coreSize = (mask & 2) != 0 ? 64 : coreSize;
        maxSize = (mask & 4) != 0 ? 96 : maxSize;
        this.enabled = enabled;
        this.coreSize = coreSize;
        this.maxSize = maxSize;
    }
}
