/*
 * Tracks, per book and per user, how often a chapter-end item was shown: a daily show count, the
 * last show time, and an interval counter that addInterval raises and markShown resets. Each
 * mutating call first rolls the data over when the last check was not today, then writes the whole
 * object as JSON into a user-scoped preference file under a key built from the book id. The two
 * check methods compare the interval against a minimum and a maximum threshold.
 */
package app.reader.chapterend2;

import android.content.SharedPreferences;

import app.account.AccountManager2;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.baselib.base.BaseApplication;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChapterEndIntervalData implements Serializable {

    @SerializedName("last_show_time")
    private long lastShowTime;
    @SerializedName("last_check_time")
    private long lastCheckTime;
    @SerializedName("count_in_one_day")
    private int countInOneDay;
    @SerializedName("book_id")
    private final String bookId;

    /**
     * The preference file name uses the user id read when the class is first loaded.
     */
    public static final SharedPreferences prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "{cache_chapter_end_interval_}_" + String.valueOf(AccountManager2.getInstance().getUserIdString()));

    public final int getCountInOneDay() {
        return countInOneDay;
    }

    public final String getBookId() {
        return bookId;
    }

    /**
     * When lastCheckTime is not today, the count and the interval are zeroed, lastCheckTime moves
     * to now and the data is saved; within the same day this does nothing.
     */
    public final void resetIfNewDay() {
        if (!AppUtilsKt.isTodayMillis(lastCheckTime)) {
            long now = lastCheckTime = System.currentTimeMillis();
            countInOneDay = 0;
            this.interval = 0;
            LogUtils2.infoLogAlt("ChapterEndIntervalData", "[checkResetDataWithTime]" + "is not same day," + "lastCheckTime = " + lastCheckTime + "," + "currentTimeMillis = " + now);
            String config = JsonUtils.toJsonString(this);
            LogUtils2.infoLogAlt("ChapterEndIntervalData", "[updateCache]" + "config = " + config);
            prefs.edit().putString("{chapter_end_interval_}_" + getBookId(), config).apply();
        }
    }

    public final void markShown() {
        // interval is zeroed before the rollover, so a show always restarts the gap count; the
        // count then grows by one, so the third show of a day leaves countInOneDay at 3.
        this.interval = 0;
        resetIfNewDay();
        ++this.countInOneDay;
        this.lastShowTime = System.currentTimeMillis();
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLogAlt("ChapterEndIntervalData", "[updateCache]" + "config = " + config);
        prefs.edit().putString("{chapter_end_interval_}_" + getBookId(), config).apply();
    }

    
    public final boolean checkShowWithMinInterval(int minInterval) {
        resetIfNewDay();
        // Showing is blocked only when minInterval is non-negative, fewer than minInterval
        // intervals have passed and the last show was today. For example, minInterval 3 with
        // interval 1 blocks, and a negative minInterval never blocks.
        if (minInterval >= 0 && interval < minInterval && AppUtilsKt.isTodayMillis(lastShowTime)) {
            LogUtils2.infoLogAlt("ChapterEndIntervalData", "[checkShowWithMinInterval]cant show,interval(" + interval + ")<minInterval(" + minInterval + "),and lastShowTime = " + lastShowTime);
            return false;
        } else {
            return true;
        }
    }

    @SerializedName(
            value = "interval"
    )
    private int interval;
    
    public final boolean checkShowWithMaxInterval(int limitInterval) {
        resetIfNewDay();
        // Forces a show once interval reaches limitInterval; for example, limit 5 with interval 5
        // returns true, and a negative limit always returns false.
        if (limitInterval >= 0 && limitInterval <= interval) {
            LogUtils2.infoLogAlt("ChapterEndIntervalData", "[checkShowWithMaxInterval]need show,interval(" + interval + ")>minInterval(" + limitInterval + ")");
            return true;
        } else {
            return false;
        }
    }

    public final void addInterval() {
        resetIfNewDay();
        int i = interval;
        // Only a non-negative interval is incremented, so a negative value stays as it is.
        if(i >= 0) {
            interval += 1;
        }
        LogUtils2.infoLogAlt("ChapterEndIntervalData", "[addInterval]interval:" + i + "->" + interval);
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLogAlt("ChapterEndIntervalData", "[updateCache]" + "config = " + config);
        prefs.edit().putString("{chapter_end_interval_}_" + getBookId(), config).apply();
    }

    public ChapterEndIntervalData(String bookId) {
        this(bookId, null);
    }

    public ChapterEndIntervalData(String bookId,
                                  DefaultConstructorMarker defaultConstructorMarker) {
        this.bookId = bookId;
    }

    @Override
    public String toString() {
        return "ChapterEndIntervalData(bookId='" + bookId + "', lastShowTime=" + lastShowTime + ", countInOneDay=" + countInOneDay + ", interval=" + interval + ")";
    }

    private static final long serialVersionUID = -2567149173493867334L;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
