/*
 * Tracks the chapter ids whose chapter-end recommendations went unclicked, together with the time
 * of the last miss. After every update it writes itself as JSON to per-user private preferences.
 * updateNoClickTime is the only method that changes the data, and isWithinLimit compares the set
 * size with a caller's limit, ignoring the count when the last miss was not today.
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
import java.util.LinkedHashSet;

public final class ChapterEndNoClickData implements Serializable {
    private static final long serialVersionUID = 2694481185630495657L;
    public static final Companion Companion = new Companion();
    /** Preferences of the current user that hold the cached no-click data */
    public static final SharedPreferences preferences = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "{cache_chapter_end_no_click_}_" + AccountManager2.getInstance().getUserIdString());

    /**上一次未点击的时间*/
    @SerializedName("last_no_click_time")
    private long lastNoClickTime;

    /**未点击的章节id*/
    @SerializedName("no_click_id_list")
    private final LinkedHashSet<String> noClickIds = new LinkedHashSet<>();

    public ChapterEndNoClickData() {}

    // Ids recorded on an earlier day do not count towards the limit
    public final boolean isWithinLimit(int limitCount) {
        // With limit 3 and two ids this returns true; with three ids it returns true only if the
        // last miss was on an earlier day. The initial time of 0 is not today, so a fresh object
        // always passes.
        return noClickIds.size() < limitCount || !AppUtilsKt.isTodayMillis(lastNoClickTime);
    }

    public final LinkedHashSet<String> getNoClickIds() {
        return noClickIds;
    }

    public final void updateNoClickTime(String chapterId, boolean isClick) {
        LogUtils2.infoLogAlt("ChapterEndNoClickData", "[updateNoClickTime]chapterId = " + chapterId + ",isClicked = " + isClick);
        // A click removes only that id and leaves lastNoClickTime unchanged.
        if (isClick) {
            noClickIds.remove(chapterId);
        } else {
            // Ids from an earlier day are dropped before today's id is added; the LinkedHashSet
            // keeps insertion order and ignores a repeated id.
            if (!AppUtilsKt.isTodayMillis(lastNoClickTime)) {
                noClickIds.clear();
            }
            lastNoClickTime = System.currentTimeMillis();
            noClickIds.add(chapterId);
        }
        // The whole object is serialized under its SerializedName keys and stored with apply,
        // which writes asynchronously.
        String config = JsonUtils.toJsonString(this);
        LogUtils2.infoLogAlt("ChapterEndNoClickData", "[updateCache]config = " + config);
        preferences.edit().putString("chapter_end_no_click_data", config).apply();
    }

    public static final class Companion {
        private Companion() {}
    }
}
