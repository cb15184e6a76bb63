package app.config4;

import b.j.d.w.b_2;

/**
 * Read-guide popup settings. readDuringTime starts at 0, remainingChapter at 1 and hasReadChapter
 * at 6.
 */
public final class ReadGuideConfig {

    @b_2("enable")
    private boolean enabled;

    @b_2("book_limit")
    private final int bookLimit = 5;

    @b_2("timeout")
    private final int timeout = 3000;

    /**
     * 阅读时长
     */
    @b_2("read_during_time")
    private long readDuringTime;

    /**
     * 剩余章节数
     */
    @b_2("remaining_chapter")
    private int remainingChapter = 1;

    /**
     * 已读的章节数
     */
    @b_2("has_read_chapter")
    private int hasReadChapter = 6;

    /**
     * 沉默天数
     */
    @b_2("silent_day")
    private int silentDay = 7;

    /**
     * 弹窗停留的时间
     */
    @b_2("window_stay_time")
    private long windowStayTime = 8000;

    /**
     * The value carries no unit here. Compare it only with values from the same config.
     */
    public final long getReadDuringTime() {
        return readDuringTime;
    }

    public final int getRemainingChapter() {
        return remainingChapter;
    }
}
