/*
 * Holds one showChapter value from the JSON key showChapter. The no-argument constructor and mask
 * bit 1 both give -1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShowChapterConfig {
    @SerializedName("showChapter")
    private final int showChapter;

    public ShowChapterConfig() {
        this.showChapter = -1;
    }

    public final int getShowChapter() {
        return this.showChapter;
    }

    public ShowChapterConfig(int showChapter, int mask) {
        showChapter = (mask & 1) != 0 ? -1 : showChapter;
        this.showChapter = showChapter;
    }
}
