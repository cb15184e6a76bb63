/*
 * Holds a "max_count" value from JSON, 2 by default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class MaxCountConfig {
    @SerializedName("max_count")
    private final int maxCount;

    public MaxCountConfig() {
        this.maxCount = 2;
    }

    /**
     * Bit 1 of the mask restores the default of 2 in place of the argument.
     */
    public MaxCountConfig(int maxCount, int defaultsMask) {
        this.maxCount = (defaultsMask & 1) != 0 ? 2 : maxCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }
}
