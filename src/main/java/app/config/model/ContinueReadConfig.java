/*
 * Holds an enable flag and two integer sizes, all exposed through getters; the defaults are false,
 * 0 and 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * 继续阅读功能配置
 */
public final class ContinueReadConfig {
    /**
     * Read from the JSON key continue_enable, not enable.
     */
    @SerializedName("continue_enable")
    private final boolean enable;

    @SerializedName("history_book_size")
    private final int historyBookSize;

    @SerializedName("preload_pic_size")
    private final int preloadPicSize;

    /**
     * Mask 7 applies all three defaults: false, 0 and 0.
     */
    public ContinueReadConfig() {
        this(false, 0, 0, 7);
    }

    // each set bit in mask replaces the matching argument with its default
    public ContinueReadConfig(boolean enable, int historyBookSize, int preloadPicSize, int mask) {
        // Example: (true, 10, 5, mask 4) keeps true and 10 but sets preloadPicSize to 0.
        this.enable = (mask & 1) != 0 ? false : enable;
        this.historyBookSize = (mask & 2) != 0 ? 0 : historyBookSize;
        this.preloadPicSize = (mask & 4) != 0 ? 0 : preloadPicSize;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final int getHistoryBookSize() {
        return this.historyBookSize;
    }

    public final int getPreloadPicSize() {
        return this.preloadPicSize;
    }
}
