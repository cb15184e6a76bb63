/*
 * Per-user throttling state for chapter-end recommendations, saved to a public cache on every
 * change. It tracks chapter ids whose recommendation was shown without a click on the current day
 * and, per book, the times recommendations were shown, resetting either list when its stored time
 * is not today. The check methods read this state to cap shows per day, and the update methods
 * change it and save through ConfigCache.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import app.image.LogUtils2;
import app.account.AccountManager2;
import app.settings.ssconfig.AppUtilsKt;
import app.player.callback.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChapterEndRecommendConfig implements Serializable {
    public static final long serialVersionUID = -7017769014506626265L;
    private long lastNoClickTime;
    private final LinkedHashSet<String> noClickIdList = new LinkedHashSet<>();
    private final HashMap<String, LinkedList<Long>> showTimeMap = new HashMap<>();
    private int interval;

    /**
     * Allows showing while fewer than maxDayNum unclicked chapters are recorded or the last
     * unclicked show was on an earlier day; e.g. maxDayNum 3 with three ids logged today returns
     * false.
     */
    public boolean checkShowWithNoClick(int maxDayNum) {
        return this.noClickIdList.size() < maxDayNum || !AppUtilsKt.isTodayMillis(this.lastNoClickTime);
    }

    /**
     * maxDayNum of zero or less always blocks; with no history it allows. Only the first entry's
     * time is checked, since updateShowTime clears the list when that entry is from an earlier
     * day; e.g. maxDayNum 2 with two shows today returns false, with two shows from yesterday
     * returns true.
     */
    public boolean checkShowInOneBookOneDay(String bookId, int maxDayNum) {
        LinkedList showTimeList = this.showTimeMap.get(bookId);
        if (maxDayNum <= 0) {
            return false;
        } else if (showTimeList != null && !showTimeList.isEmpty()) {
            Long firstShowTime = (Long) showTimeList.getFirst();
            if (showTimeList.size() >= maxDayNum && AppUtilsKt.isTodayMillis(firstShowTime)) {
                return false;
            } else {
               return true;
            }
        } else {
            return true;
        }
    }

    /**
     * A click removes the chapter from the unclicked set; a miss first drops entries from an
     * earlier day, then stamps the time and adds the id, the set ignoring a repeated id.
     */
    public void updateNoClickTime(String chapterId, boolean isClick) {
        LogUtils2.infoLogAlt("ChapterEndRecommend", "[updateNoClickTime]chapterId = " + chapterId + ",isClicked = " + isClick);
        if (isClick) {
            this.noClickIdList.remove(chapterId);
        } else {
            if (!AppUtilsKt.isTodayMillis(this.lastNoClickTime)) {
                this.noClickIdList.clear();
            }

            this.lastNoClickTime = System.currentTimeMillis();
            this.noClickIdList.add(chapterId);
        }

        Companion.save(this);
    }

    /**
     * Resets interval, which saves once, then appends the current time to the book's list after
     * clearing it if its first entry is from another day, and saves again.
     */
    public void updateShowTime(String bookId) {
        this.setInterval(0);
        Map showTimeMap = this.showTimeMap;
        Object showTimeListObject = showTimeMap.get(bookId);

        if (showTimeListObject == null) {
            showTimeListObject = new LinkedList<Long>();
            showTimeMap.put(bookId, showTimeListObject);
        }
        //noinspection unchecked
        LinkedList<Long> showTimeList = (LinkedList<Long>) showTimeListObject;

        Long lastShowTime = CollectionsKt.firstOrNull(showTimeList);
        if (lastShowTime != null) {
            if (!AppUtilsKt.isTodayMillis(lastShowTime)) {
                showTimeList.clear();
            }
        }
        showTimeList.add(System.currentTimeMillis());
        Companion.save(this);
    }

    public final long getLastNoClickTime() {
        return this.lastNoClickTime;
    }

    public final void setLastNoClickTime(long lastNoClickTime) {
        this.lastNoClickTime = lastNoClickTime;
    }

    public final HashMap<String, LinkedList<Long>> getShowTimeMap() {
        return this.showTimeMap;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final void setInterval(int value) {
        this.interval = value;
        Companion.save(this);
    }

    @Override
    public String toString() {
        return "ChapterEndRecommendConfig(lastNoClickTime=" + this.lastNoClickTime + ", noClickIdList=" + this.noClickIdList + ", showTimeMap=" +this.showTimeMap + ", interval=" + this.interval + ")";
    }

    public static final ChapterEndRecommendConfig.ConfigCache Companion = new ChapterEndRecommendConfig.ConfigCache((DefaultConstructorMarker)null);
    private static final String TAG = "ChapterEndRecommend";
    private static final String KEY_CHAPTER_END_CONFIG = "key_chapter_end_config";

    public static final class ConfigCache {
        public ConfigCache(DefaultConstructorMarker marker) {
        }

        /**
         * Stores the whole config under the current user's id with key_chapter_end_config and the
         * lifetime argument 4320000, so each account keeps its own state.
         */
        public final void save(ChapterEndRecommendConfig config) {
            LogUtils2.infoLogAlt("ChapterEndRecommend", "[updateCache]config = " + config);
            AccountManager2 accountManager = AccountManager2.INSTANCE;
            String userId = AccountManager2.getInstance().getUserIdString();
            AppUtils.putPublicCache(userId, ChapterEndRecommendConfig.KEY_CHAPTER_END_CONFIG, config, 4320000);
        }
    }
}
