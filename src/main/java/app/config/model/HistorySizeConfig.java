/*
 * Holds two integer sizes, maxHistorySize and minShowSize, read through getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class HistorySizeConfig {
    @SerializedName("maxHistorySize")
    private final int maxHistorySize;

    @SerializedName("minShowSize")
    private final int minShowSize;

    /**
     * Mask 3 makes both values 1, not the zeros passed in.
     */
    public HistorySizeConfig() {
        this(0, 0, 3);
    }

    // each set bit in mask replaces the matching argument with 1
    public HistorySizeConfig(int maxHistorySize, int minShowSize, int mask) {
        // Each default is 1; for example, (20, 3, mask 1) gives maxHistorySize 1 and minShowSize
        // 3.
        this.maxHistorySize = (mask & 1) != 0 ? 1 : maxHistorySize;
        this.minShowSize = (mask & 2) != 0 ? 1 : minShowSize;
    }

    public final int getMaxHistorySize() {
        return this.maxHistorySize;
    }

    public final int getMinShowSize() {
        return this.minShowSize;
    }
}
