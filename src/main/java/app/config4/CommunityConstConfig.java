/*
 * Models community posting settings read from JSON through Gson: a shared enable flag, book-review
 * guide thresholds, a chapter-review switch and a share-content limit. Every field has an
 * initializer, so a key missing from the JSON keeps its default, and DEFAULT carries all of those
 * defaults. The book-review part is reached through two getters that return the same nested
 * object.
 */
package app.config4;

public class CommunityConstConfig {

    public static final CommunityConstConfig DEFAULT = new CommunityConstConfig();
    /** DEFAULT under the name the comment guide reads it by. */
    public static final CommunityConstConfig DEFAULT_VALUE = DEFAULT;

    /**
     * 是否启用，每个类型都有相同的字段"enable"
     */
    @com.google.gson.annotations.SerializedName("enable")
    private int enabled = 1;
    @com.google.gson.annotations.SerializedName("book_review")
    private BookReviewPostInfo bookReview = new BookReviewPostInfo();
    @com.google.gson.annotations.SerializedName("chapter_review")
    private ChapterReviewPostInfo chapterReview = new ChapterReviewPostInfo();

    /**
     * Defaults to 200 when the key is absent; it is exposed only through its getter and is left
     * out of toString.
     */
    @com.google.gson.annotations.SerializedName("post_share_content_limit")
    private int postShareContentLimit = 200;


    public BookReviewPostInfo getBookReview() {
        return bookReview;
    }

    /** The book-review guide thresholds that the comment guide popup checks. */
    public BookReviewPostInfo getCommentGuideConfig() {
        // Returns the very object getBookReview returns, so a change seen through one getter is
        // seen through the other.
        return bookReview;
    }

    public int getPostShareContentLimit() {
        return postShareContentLimit;
    }

    @Override
    public String toString() {
        return "CommunityConstConfigModel{" +
                "enable=" + enabled +
                ", bookReviewConst=" + this.bookReview +
                ", chapterReviewConst=" + this.chapterReview +
                '}';
    }

    /**
     * Holds the guide popup settings, with defaults of one minute and 5000 words read, one day and
     * one reading minute between popups, and at most three popups.
     */
    public static class BookReviewPostInfo {

        @com.google.gson.annotations.SerializedName("enable")
        private int enabled = 1;
        @com.google.gson.annotations.SerializedName("guide_total_read_minutes")
        private int guideTotalReadMinutes = 1;//阅读时长
        @com.google.gson.annotations.SerializedName("guide_total_read_words")
        private long guideTotalReadWords = 5000;//阅读字数
        @com.google.gson.annotations.SerializedName("guide_next_popup_day_interval")
        private int guideNextPopupDayInterval = 1;//下次弹出间隔 天数
        @com.google.gson.annotations.SerializedName("guide_next_popup_read_minutes")
        private int guideNextPopupReadMinutes = 1;//下次弹出间隔 阅读时长
        @com.google.gson.annotations.SerializedName("guide_max_popup_count")
        private int guideMaxPopupCount = 3;//最大弹出次数


        public int getGuideMaxPopupCount() {
            return guideMaxPopupCount;
        }

        public long getGuideTotalReadWords() {
            return guideTotalReadWords;
        }

        /**
         * Returns the same value as getGuideMaxPopupCount, which is 3 unless the JSON sets
         * guide_max_popup_count.
         */
        public int getMaxPopupCount() {
            return guideMaxPopupCount;
        }

        /** Words to read before the first guide popup. */
        public long getMinReadCount() {
            // Returns the same value as getGuideTotalReadWords; it is kept as a long, so word
            // counts beyond the int range still fit.
            return guideTotalReadWords;
        }

        @Override
        public String toString() {
            return "BookReviewPostInfo{" +
                    "enable=" + this.enabled +
                    ", guideTotalReadMinutes=" + this.guideTotalReadMinutes +
                    ", guideTotalReadWords=" + this.guideTotalReadWords +
                    ", guideNextPopupDayInterval=" + this.guideNextPopupDayInterval +
                    ", guideNextPopupReadMinutes=" + this.guideNextPopupReadMinutes +
                    ", guideMaxPopupCount=" + this.guideMaxPopupCount +
                    '}';
        }
    }

    public static class ChapterReviewPostInfo {

        @com.google.gson.annotations.SerializedName("enable")
        private int enabled = 1;

        @Override
        public String toString() {
            return "ChapterReviewPostInfo{" + "enable=" + this.enabled + '}';
        }
    }
}
