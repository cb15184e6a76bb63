/*
 * Holds five chapter ad display settings that Gson fills from JSON. The no-argument constructor
 * passes mask 31, so all five fields start at their defaults.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterAdShowConfig {
    @SerializedName("answer_max_count")
    private final int answerMaxCount;
    @SerializedName("can_show_book_count")
    private final int canShowBookCount;
    @SerializedName("enable")
    private final boolean enabled;
    @SerializedName("show_chapter_index")
    private final int showChapterIndex;
    @SerializedName("show_interval")
    private final int showInterval;

    public ChapterAdShowConfig() {
        this(0, false, 0, 0, 0, 31);
    }

    /**
     * Bits follow the parameter order: 1 chapter index (default 0), 2 enabled (false), 4 book
     * count (1), 8 interval (7), 16 answer max count (3). With mask 31 the object holds 0, false,
     * 1, 7 and 3 whatever arguments are passed.
     */
    public ChapterAdShowConfig(int showChapterIndex, boolean enabled, int canShowBookCount, int showInterval, int answerMaxCount, int defaultsMask) {
        this.showChapterIndex = (defaultsMask & 1) != 0 ? 0 : showChapterIndex;
        this.enabled = (defaultsMask & 2) != 0 ? false : enabled;
        this.canShowBookCount = (defaultsMask & 4) != 0 ? 1 : canShowBookCount;
        this.showInterval = (defaultsMask & 8) != 0 ? 7 : showInterval;
        this.answerMaxCount = (defaultsMask & 16) != 0 ? 3 : answerMaxCount;
    }

    public final int getAnswerMaxCount() {
        return this.answerMaxCount;
    }

    public final int getCanShowBookCount() {
        return this.canShowBookCount;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getShowChapterIndex() {
        return this.showChapterIndex;
    }

    public final int getShowInterval() {
        return this.showInterval;
    }


}
