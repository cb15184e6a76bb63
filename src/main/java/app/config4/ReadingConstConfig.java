/*
 * Holds expiry times and reading limits for book, chapter and category data, parsed from JSON by
 * Gson or built through the eight-argument constructor. DEFAULT supplies fallback values, and
 * DEFAULT_VALUE is the same object under a second name. Gson finds no no-arg constructor here, so
 * any key missing from the JSON leaves its field at 0 rather than at DEFAULT's value.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class ReadingConstConfig {

    /**
     * Arguments follow the constructor's order, not field order: per-page read time 30, offline
     * reading time 72000, chapter info and chapter content 1*1000*60*60*24 = 86,400,000 each, book
     * info 8640000, chapter title and category list 1*60*60 = 3600 each, and bookshelf guide 20.
     */
    public static final ReadingConstConfig DEFAULT = new ReadingConstConfig(30,
            72000, 1 * 1000 * 60 * 60 * 24, 1 * 1000 * 60 * 60 * 24,
            8640000, 1 * 60 * 60,
            1 * 60 * 60, 20);
    /**
     * DEFAULT under the name the loaders fall back to.
     */
    public static final ReadingConstConfig DEFAULT_VALUE = DEFAULT;

    @SerializedName("chapter_info_expire_time")
    private int chapterInfoExpireTime;
    @SerializedName("chapter_content_expire_time")
    private int chapterContentExpireTime;
    @SerializedName("book_info_expire_time")
    private int bookInfoExpireTime;
    @SerializedName("chapter_title_expire_time")
    private int chapterTitleExpireTime;
    @SerializedName("category_list_expire_time")
    private int categoryListExpireTime;
    @SerializedName("reader_per_page_max_read_time")
    private int readerPerPageMaxReadTime;
    @SerializedName("max_offline_reading_time")
    private int maxOfflineReadingTime;
    @SerializedName("add_bookshelf_guide_reading_time")
    private int addBookshelfGuideReadingTime;

    /**
     * The parameters start with the two reading limits and end with the bookshelf guide time, so
     * swapping two int arguments compiles without error. 86,400,000 fits in an int, but 25 times
     * that value would overflow.
     */
    public ReadingConstConfig(int _readerPerPageMaxReadTime, int _maxOfflineReadingTime,
                              int _chapterInfoExpireTime,
                              int _chapterContentExpireTime, int _bookInfoExpireTime,
                              int _chapterTitleExpireTime, int _categoryListExpireTime,
                              int _addBookshelfGuideReadingTime) {
        readerPerPageMaxReadTime = _readerPerPageMaxReadTime;
        maxOfflineReadingTime = _maxOfflineReadingTime;
        chapterInfoExpireTime = _chapterInfoExpireTime;
        chapterContentExpireTime = _chapterContentExpireTime;
        bookInfoExpireTime = _bookInfoExpireTime;
        chapterTitleExpireTime = _chapterTitleExpireTime;
        categoryListExpireTime = _categoryListExpireTime;
        addBookshelfGuideReadingTime = _addBookshelfGuideReadingTime;
    }

    public int getChapterContentExpireTime() {
        return this.chapterContentExpireTime;
    }

    public int getChapterInfoExpireTime() {
        return this.chapterInfoExpireTime;
    }

    /** How long a book's cached catalog (its chapter titles) stays valid. */
    public int getCatalogCacheExpireTime() {
        return this.chapterTitleExpireTime;
    }

    @Override
    public String toString() {
        return "ReadingConstConfigModel{" +
                "chapterInfoExpireTime=" + chapterInfoExpireTime +
                ", chapterContentExpireTime=" + chapterContentExpireTime +
                ", bookInfoExpireTime=" + bookInfoExpireTime +
                ", chapterTitleExpireTime=" + chapterTitleExpireTime +
                ", categoryListExpireTime=" + categoryListExpireTime +
                ", readerPerPageMaxReadTime=" + readerPerPageMaxReadTime +
                ", maxOfflineReadingTime=" + maxOfflineReadingTime +
                ", addBookshelfGuideReadingTime=" + addBookshelfGuideReadingTime +
                '}';
    }
}
