package app.config4;

import app.json.annotation.FieldAlias;

public final class ReaderConfig {

    /**
     * Defaults to 20. readerFlipPreloadChapterCount defaults to 5, and maxThreadCount starts at 0.
     */
    @FieldAlias("chapter_split_count")
    private int chapterSplitCount = 20;

    @FieldAlias("reader_flip_preload_chapter_count")
    private int readerFlipPreloadChapterCount = 5;

    @FieldAlias("max_thread_count")
    private int maxThreadCount;

    /**
     * Static holder that stays null unless assigned. Nothing in this class sets it.
     */
    public static ReaderConfig instance;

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
