/*
 * Holds the chapter index a feature starts from and how often it may show per day, read from
 * camelCase JSON keys.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterIndexConfig {

    public ChapterIndexConfig(int startChapterIndex, int maxShowInOneDay, int mask) {
        this.startChapterIndex = (mask & 1) != 0 ? 0 : startChapterIndex;
        // Bit 2 restores maxShowInOneDay to 1; the no-arg form passes mask 3, so both fields take
        // their defaults 0 and 1.
        this.maxShowInOneDay = (mask & 2) != 0 ? 1 : maxShowInOneDay;

    }

    public ChapterIndexConfig(){
        this(0, 1, 3);
    }

    @SerializedName("startChapterIndex")
    private final int startChapterIndex;

    @SerializedName("maxShowInOneDay")
    private final int maxShowInOneDay;

    public final int getStartChapterIndex() {
        return startChapterIndex;
    }

    /** startChapterIndex under the name the chapter-end coin line reads it by. */
    public final int getStartIndex() {
        return startChapterIndex;
    }

}
