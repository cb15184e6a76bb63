/*
 * Carries five integer settings read by Gson: a starting chapter index, an interval, skip and fill
 * counts, and a probability. With only the implicit constructor, each missing key leaves its field
 * at 0, and no range is checked.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class ChapterFillConfig {
    @SerializedName("begin_chapter_index")
    private int beginChapterIndex;
    @SerializedName("chapter_interval")
    private int chapterInterval;
    @SerializedName("skip_count")
    private int skipCount;
    @SerializedName("fill_count")
    private int fillCount;
    @SerializedName("probability")
    private int probability;

    public final int getBeginChapterIndex() {
        return this.beginChapterIndex;
    }

    public final int getFillCount() {
        return this.fillCount;
    }

    public final int getChapterInterval() {
        return this.chapterInterval;
    }

    public final int getProbability() {
        return this.probability;
    }

    public final int getSkipCount() {
        return this.skipCount;
    }

}
