package app.config.model;

import app.config4.EnableConfig;
import com.google.gson.annotations.SerializedName;

public final class ReadingTimeConfig extends EnableConfig {
    @SerializedName("reading_time")
    private int readingTime;
    @SerializedName("chapter_count")
    private int chapterCount;
    @SerializedName("expand_type")
    private int expandType;

    /**
     * Both defaults are 3. Bit 1 covers readingTime and bit 2 covers chapterCount.
     */
    public ReadingTimeConfig(int readingTime, int chapterCount, int defaultsMask) {
        // Bits set in defaultsMask replace the matching arguments with defaults.
        int readingTimeValue = (defaultsMask & 1) != 0 ? 3 : readingTime;
        int chapterCountValue = (defaultsMask & 2) != 0 ? 3 : chapterCount;
        this.readingTime = readingTimeValue;
        this.chapterCount = chapterCountValue;
    }

    public final int getChapterCount() {
        return chapterCount;
    }

    public final int getReadingTime() {
        return readingTime;
    }

    /** How the download entry is shown: 1 keeps it expanded. */
    public final int getExpandType() {
        return expandType;
    }

    public ReadingTimeConfig() {
        // Mask 3 means the zeros passed are ignored and both values become 3.
        this(0, 0, 3);
    }


    /** getReadingTime (minutes) under the name the reader menu calls it by. */
    public final int getReadMinutes() {
        return readingTime;
    }
}
