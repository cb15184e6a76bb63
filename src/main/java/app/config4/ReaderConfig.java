/*
 * Holds reader tuning counts read by Gson: chapter split count (default 20), flip preload chapter
 * count (default 5) and max thread count (default 0).
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class ReaderConfig {

    @SerializedName("chapter_split_count")
    private int chapterSplitCount = 20;

    @SerializedName("reader_flip_preload_chapter_count")
    private int readerFlipPreloadChapterCount = 5;

    @SerializedName("max_thread_count")
    private int maxThreadCount;

    /**
     * Static and shared by all instances; this class never assigns it, so it starts null.
     */
    public static ReaderConfig defaultModel;

    public final int getReaderFlipPreloadChapterCount() {
        return this.readerFlipPreloadChapterCount;
    }

    public final int getMaxThreadCount() {
        return this.maxThreadCount;
    }

    public final int getChapterSplitCount() {
        return this.chapterSplitCount;
    }
}
