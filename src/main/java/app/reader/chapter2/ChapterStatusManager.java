/*
 * Keeps chapter flags in private SharedPreferences: a per-book force-update flag and a per-user,
 * per-book blocked-chapter value. A single instance is built lazily through InstanceFactory in
 * synchronized mode and is reached through getInstance or its alias. Setting a force-update flag
 * also reports the reason as a monitor event.
 */
package app.reader.chapter2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.AccountManager2;
import app.image.TaggedLogger;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.baselib.base.BaseApplication;
import core.monitor.EventReporter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChapterStatusManager {

    public static final ChapterStatusManager INSTANCE = null;

    public static final Lazy<ChapterStatusManager> instanceHolder = AppUtilsKt.lazyWithMode(
        LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public ChapterStatusManager() {
    }

    public static final ChapterStatusManager getInstance() {
        return instanceHolder.getValue();
    }

    /** getInstance under the name the chapter loading calls. */
    public static final ChapterStatusManager getChapterStatusInner() {
        return getInstance();
    }

    public static SharedPreferences getChapterPrefs(ChapterStatusManager manager, String id, String prefix, int mask) {
        // bit 2 of the mask selects the default "0" prefix
        String key = ((mask & 2) != 0 ? "0" : null) + "_chapter_version_" + id;
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), key);
        Intrinsics.checkNotNullExpressionValue(privatePrefs, "getPrivate(BaseApplication.getContext(), id)");
        return privatePrefs;
    }

    /** getChapterPrefs under the name the chapter loader reads a chapter's force-update flag by. */
    public static SharedPreferences getBookPreferences(ChapterStatusManager manager, String id, String prefix, int mask) {
        return getChapterPrefs(manager, id, prefix, mask);
    }

    public final boolean hasBlockedChapter(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        // The file is named from the current user's ID and the book, so blocks do not carry over
        // between accounts.
        String key = AccountManager2.getInstance().getUserIdString() + "_chapter_block_" + bookId;
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), key);
        Intrinsics.checkNotNullExpressionValue(privatePrefs, "getPrivate(BaseApplication.getContext(), id)");
        // A missing chapter reads as -1, so only a stored value above zero counts as blocked.
        return privatePrefs.getLong(chapterId, -1) > 0;
    }

    public final void setForceUpdateFlag(String bookId, String itemId, boolean isForceUpdate, String updateReason) {
        // Empty or null IDs return here, so nothing is written, reported or logged.
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(itemId)) return;

        if (isForceUpdate) {
            // Forcing needs a non-empty reason; otherwise it throws before anything is written.
            if (updateReason == null || updateReason.length() == 0) {
                throw new RuntimeException("forceUpdate, reason is null!");
            } else {
                // Mask 2 writes into the "0_" version file, and apply saves asynchronously. The
                // flag is stored before the report, so a report failure leaves the flag in place.
                getChapterPrefs(this, bookId, null, 2).edit().putBoolean(itemId, true).apply();
                Intrinsics.checkNotNullParameter(updateReason, "reason");

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_chapter_content_reason", updateReason);

                    EventReporter.report("fizzo_reader_monitor", jsonObject, null, null);
                } catch (Exception e) {
                }
            }
        } else {
            // Clearing removes the key instead of writing false.
            getChapterPrefs(this, bookId, null, 2).edit().remove(itemId).apply();
        }
        // Logged at level 4 for both setting and clearing.
        logger.log(4, "setForceUpdateFlag, bookId:%s, chapterId:%s, forceUpdate:%b", bookId, itemId, isForceUpdate);
    }

    public ChapterStatusManager(DefaultConstructorMarker marker) {
    }

    public static final TaggedLogger logger = new TaggedLogger("ChapterStatusMgr", 3, false);
}
