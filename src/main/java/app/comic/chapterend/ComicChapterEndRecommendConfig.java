/*
 * Keeps per-user limits on how often the comic chapter-end recommendation appears, stored as
 * Gson-named JSON under one shared-preferences key. It tracks show times per book, the chapter ids
 * left without a click today, the last show and no-click times, and an interval counter. Every
 * mutator writes the whole object back to preferences at once. The query methods compare the
 * stored times against today's date, so counts from earlier days stop limiting anything.
 */
package app.comic.chapterend;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.AccountManager2;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class ComicChapterEndRecommendConfig implements Serializable {
    public static final long serialVersionUID = -7017769014506626264L;
    public static final Companion Companion = new Companion();
    /**
     * Assigned once in the static initializer, using the user id current when the class loads.
     * That preferences file stays in use for the life of the process.
     */
    public static final SharedPreferences prefs;
    @com.google.gson.annotations.SerializedName("last_no_click_time")
    private long lastNoClickTime;
    @com.google.gson.annotations.SerializedName("last_show_time")
    private long lastShowTime;
    @com.google.gson.annotations.SerializedName("interval_time")
    private long intervalTime;
    @com.google.gson.annotations.SerializedName("interval")
    private int interval;
    @com.google.gson.annotations.SerializedName("no_click_id_list")
    private final LinkedHashSet<String> noClickIdList = new LinkedHashSet<>();
    @com.google.gson.annotations.SerializedName("show_time_map")
    private final HashMap<String, LinkedList<Long>> showTimeMap = new HashMap<>();

    static {
        // config is cached per user
        Context context = BaseApplication.getAppContext();
        prefs = AppUtils.getPrivatePrefs(context, "{cache_comic_chapter_end_}_" + AccountManager2.getInstance().getUserIdString());
    }

    public final void recordShowTime(String bookId) {
        // Resetting the interval also saves the config here, and the config is saved again at the
        // end of the method.
        setInterval(0);
        long current = System.currentTimeMillis();
        HashMap<String, LinkedList<Long>> map = this.showTimeMap;
        LinkedList<Long> linkedList = map.get(bookId);
        if (linkedList == null) {
            linkedList = new LinkedList<>();
            map.put(bookId, linkedList);
        }
        Long l = kotlin.collections.CollectionsKt.firstOrNull(linkedList);
        // If the oldest entry is from an earlier day, the list is cleared first. For example,
        // yesterday's [t1, t2] becomes [now].
        if (l != null && !AppUtilsKt.isTodayMillis(l)) {
            linkedList.clear();
        }
        linkedList.add(current);
        this.lastShowTime = current;
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLog("ComicChapterEndRecommend", "[updateCache]config = " + config);
        prefs.edit().putString("key_chapter_end_config_comic", config).apply();
    }

    /**
     * Returns true when count is negative, when the book has no recorded shows, or when it has
     * fewer than count. Otherwise it returns true only if the first show was not today. For
     * example, with count 2 and two shows today, the result is false.
     */
    public final boolean canShowInBook(String bookId, int count) {
        LinkedList<Long> linkedList = this.showTimeMap.get(bookId);
        if (count < 0) {
            return true;
        }
        if (linkedList == null ? true : linkedList.isEmpty()) {
            return true;
        }
        Long firstShowTime = linkedList.getFirst();
        if (linkedList.size() < count) {
            return true;
        }
        return !AppUtilsKt.isTodayMillis(firstShowTime);
    }

    public final boolean isShownToday() {
        return AppUtilsKt.isTodayMillis(this.lastShowTime);
    }

    /** updateNoClickTime under the name the comic chapter-end view calls it by when it leaves the screen. */
    public final void requestRecommendData(String chapterId, boolean click) {
        updateNoClickTime(chapterId, click);
    }

    /**
     * A click removes the chapter from the no-click set. A non-click adds it, after first emptying
     * the set if the previous no-click fell on an earlier day.
     */
    public final void updateNoClickTime(String chapterId, boolean click) {
        LogUtils2.infoLog("ComicChapterEndRecommend", "[updateNoClickTime]chapterId = " + chapterId + ",isClicked = " + click);

        if (click) {
            this.noClickIdList.remove(chapterId);
        } else {
            if (!AppUtilsKt.isTodayMillis(this.lastNoClickTime)) {
                this.noClickIdList.clear();
            }
            this.lastNoClickTime = System.currentTimeMillis();
            this.noClickIdList.add(chapterId);
        }
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLog("ComicChapterEndRecommend", "[updateCache]config = " + config);
        prefs.edit().putString("key_chapter_end_config_comic", config).apply();
    }

    /**
     * A true result allows another show: count is negative, fewer than count chapters are
     * recorded, or the last no-click was not today. For example, count 3 with three ids recorded
     * today returns false.
     */
    public final boolean exceedsNoClickLimit(int count) {
        return count < 0 || this.noClickIdList.size() < count || !AppUtilsKt.isTodayMillis(this.lastNoClickTime);
    }

    public final HashMap<String, LinkedList<Long>> getShowTimeMap() {
        return this.showTimeMap;
    }

    @Override
    public String toString() {
        // toString goes through getInterval, so printing the config on a new day can reset and
        // save the interval.
        return "ComicChapterEndRecommendConfig(lastNoClickTime=" + this.lastNoClickTime + ", noClickIdList=" + this.noClickIdList + ", showTimeMap=" + this.showTimeMap + ", interval=" + getInterval() + ")";
    }

    /**
     * On the first read on a new day with a positive interval, a non-zero intervalTime causes the
     * interval to be reset to 0 and saved. In either case intervalTime is then stamped with the
     * current time.
     */
    public final int getInterval() {

        if (interval > 0 && !AppUtilsKt.isTodayMillis(intervalTime)) {
            LogUtils2.infoLog("ComicChapterEndRecommend", "is not same day，update new chapter interval, oldInterval = " + interval);
            if (intervalTime != 0) {
                setInterval(0);
            }
            this.intervalTime = System.currentTimeMillis();
        }
        return this.interval;
    }

    /**
     * Writes the whole config to preferences, not only the interval.
     */
    public final void setInterval(int newInterval) {
        this.interval = newInterval;
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLog("ComicChapterEndRecommend", "[updateCache]config = " + config);
        prefs.edit().putString("key_chapter_end_config_comic", config).apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
