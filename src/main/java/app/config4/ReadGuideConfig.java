/*
 * Holds read-guide settings read from JSON through Gson: reading time, chapter counts, silent days
 * and popup stay time. Only the reading time and the remaining chapter count have getters;
 * readDuringTime starts at 0 and remainingChapter at 1 when their keys are absent.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class ReadGuideConfig {

    @SerializedName("enable")
    private boolean enabled;

    @SerializedName("book_limit")
    private final int bookLimit = 5;

    @SerializedName("timeout")
    private final int timeout = 3000;

    /**
     * 阅读时长
     */
    @SerializedName("read_during_time")
    private long readDuringTime;

    /**
     * 剩余章节数
     */
    @SerializedName("remaining_chapter")
    private int remainingChapter = 1;

    /**
     * 已读的章节数
     */
    @SerializedName("has_read_chapter")
    private int hasReadChapter = 6;

    /**
     * 沉默天数
     */
    @SerializedName("silent_day")
    private int silentDay = 7;

    /**
     * 弹窗停留的时间
     */
    @SerializedName("window_stay_time")
    private long windowStayTime = 8000;

    public final long getReadDuringTime() {
        return readDuringTime;
    }

    public final int getRemainingChapter() {
        return remainingChapter;
    }
}
