/*
 * Holds the state of one similar-book module on a feed card, along with static, preference-backed
 * limits shared by all instances on how often such modules may show. The book id, genre and module
 * name are derived lazily from the card's first book. LoadSimilarBooksTask fills result, isEmpty,
 * loading and loadFailed. requestShow then posts a short delayed task that asks the listener,
 * applies checkShowAllowed unless forceShow is set, and lets notifyResult turn the flags into
 * exactly one listener callback. The daily show count, its date and the forbid start time are read
 * from preferences once at class initialization and written back through the Companion setters.
 */
package app.talvetix.similar;

import android.app.Activity;
import android.content.SharedPreferences;

import app.account.ReadInfoRecorder;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.config.model.SimilarBookRecommendConfig;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.player.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarBookModule2 {
    public final Lazy bookId;
    public static final Lazy<SimilarBookRecommendConfig> config;
    public static final Lazy<SharedPreferences> preference;
    /**
     * The "yyyy-MM-dd" date on which a positive show count was last stored; null if none has been
     * stored.
     */
    public static String lastShowDate;
    /**
     * Milliseconds at which the show-count limit was last hit; -1 when never recorded, which makes
     * the forbid-window check pass.
     */
    public static long lastForbidTime;
    /**
     * Read times keyed by book id; checkReadTimeAllowed and clearTimeOnly look entries up here,
     * and a missing entry is not added by either.
     */
    public static Map<String, BookReadState> bookReadStates;
    public static final Companion Companion;
    public static long showCount;
    /**
     * When the show count was last reset from a card (System.currentTimeMillis()), 0 before.
     */
    public static long lastResetTime;
    /**
     * bookReadStates under the name the feed card records module info by.
     */
    public static Map<String, BookReadState> moduleInfoMap;
    public final Lazy genre;
    public final Lazy cellEngName;
    /**
     * Skips the show-count, forbid-window and read-window checks, but not the maximum total read
     * time check that runs before it.
     */
    public volatile boolean skipLimits;
    public boolean flagT;
    public BookListCell result;
    public boolean hasLoaded;
    public ModuleListener listener;
    public boolean forceClosed;
    /**
     * forceShow overrides forceClosed in notifyResult and skips checkShowAllowed in requestShow;
     * callbacks receive its negation as notForced.
     */
    public boolean forceShow;
    public boolean isEmpty;
    public boolean loadFailed;
    public volatile boolean loading;
    /**
     * The feed card's state of this module: its abstract is expanded, the module has been shown,
     * and the show has been counted.
     */
    public boolean isExpanded;
    public boolean isShown;
    public boolean hasCounted;

    static {
        Companion = new Companion(null);
        config = AppUtilsKt.lazyUnsafe(new Function0<SimilarBookRecommendConfig>() {
            @Override
            public SimilarBookRecommendConfig invoke() {
                SimilarBookRecommendConfig value = SsConfigManager.getSettings(
                        "unlimited_similar_book_recommend_v418",
                        new SimilarBookRecommendConfig(false, 0L, 0L, 0L, 0L, 0L, 63));
                // Logs the five limits under the module's tag when the config is first read.
                LogUtils2.debugLogAlt("unlimited_similar_book",
                        new StringBuilder("x = ").append(value.getXx()).append(", x2 = ").append(value.getXx2())
                                .append(", y = ").append(value.getYy()).append(", n = ").append(value.getNn())
                                .append(", h = ").append(value.getHh()).toString());
                return value;
            }
        });
        preference = AppUtilsKt.lazyUnsafe(new Function0<SharedPreferences>() {
            @Override
            public SharedPreferences invoke() {
                return AppUtils.getSharedPreferences(BaseApplication.getContext(), "sp_unlimited_similar_book");
            }
        });
        // Restores the persisted counters, defaulting to null, 0 and -1 when a key has never been
        // written.
        lastShowDate = Companion.getPreference().getString("key_last_module_show_time_date", null);
        showCount = Companion.getPreference().getLong("key_module_show_count", 0L);
        lastForbidTime = Companion.getPreference().getLong("key_last_start_forbid_show_module_time", -1L);
        bookReadStates = new LinkedHashMap<>();
        // Both names refer to the same map object, so entries put through either are visible
        // through the other.
        moduleInfoMap = bookReadStates;
    }

    public SimilarBookModule2(final InfiniteBookHolder.InfiniteBookData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.bookId = AppUtilsKt.lazyUnsafe(new Function0<String>() {
            @Override
            public String invoke() {
                // The id falls back to "" when the card has no books or the first book has no id.
                ItemDataModel item = CollectionsKt.getOrNull(model.getBookList(), 0);
                if (item != null) {
                    String id = item.bookId;
                    if (id != null) {
                        return id;
                    }
                }
                return "";
            }
        });

        this.genre = AppUtilsKt.lazyUnsafe(new Function0<I18nNovelGenre>() {
            @Override
            public I18nNovelGenre invoke() {
                ItemDataModel item = CollectionsKt.getOrNull(model.getBookList(), 0);
                // With no first item, genre value 0 is looked up; any value that findByValue does
                // not match falls back to NOVEL.
                I18nNovelGenre that = I18nNovelGenre.findByValue(item != null ? item.genre : 0);
                return that == null ? I18nNovelGenre.NOVEL : that;
            }
        });

        this.cellEngName = AppUtilsKt.lazyUnsafe(new Function0<String>() {
            @Override
            public String invoke() {
                return model.getCellEngName();
            }
        });
    }

    /**
     * Checks run in this order and the first match gives the only callback, so "not loaded",
     * "force close" and "empty" take priority over loading, failure and a stored result.
     */
    public static final void notifyResult(SimilarBookModule2 module, ModuleListener listener) {
        if (!module.hasLoaded) {
            listener.onMessage("did not has load");
        } else if (module.forceClosed && !module.forceShow) {
            listener.onMessage("force close");
        } else if (module.isEmpty) {
            listener.onMessage("empty");
        } else if (module.loading) {
            listener.onLoading(!module.forceShow);
        } else if (module.loadFailed) {
            listener.onFallback(!module.forceShow);
        } else {
            BookListCell cell = module.result;
            if (cell != null) {
                listener.onShowModule(cell, module.getBookId(), !module.forceShow);
            } else {
                listener.onMessage("unknown");
            }
        }
    }

    public final boolean checkShowAllowed(boolean checkReadTime) {
        Long readTime = ReadInfoRecorder.getRecorder().getReadTime(getBookId(), true);
        // A non-positive recorded read time is treated as 0.
        if (readTime.longValue() <= 0L) {
            readTime = null;
        }
        long totalReadTime;
        if (readTime != null) {
            totalReadTime = readTime;
        } else {
            totalReadTime = 0L;
        }
        long minute = 60000;
        // Yy is in minutes: with Yy = 30, a book read for 31 minutes (1,860,000 ms) hides the
        // module. This applies even when skipLimits is set.
        if (totalReadTime > config.getValue().getYy() * minute) {
            LogUtils2.debugLogAlt("unlimited_similar_book",
                    new StringBuilder("checkShowCountAllowShow: totalReadTime = ").append(totalReadTime / minute).toString());
            return false;
        }
        if (skipLimits) {
            return true;
        }
        // When today's count reaches Nn (for example count 3 with Nn = 3), a forbid window starts
        // now and the count restarts at 0.
        if (Companion.getShowCount(Companion) >= config.getValue().getNn()) {
            Companion.setLastForbidTime(Companion, System.currentTimeMillis());
            // The static field is cleared here because setShowCount only writes preferences when
            // given 0.
            showCount = 0L;
            Companion.setShowCount(0L);
            LogUtils2.debugLogAlt("unlimited_similar_book", "checkAllowShowModule: beyondShowCount");
            return false;
        }
        // Hh is in hours: with Hh = 24 and a forbid time 2 hours ago, the module stays hidden. The
        // default -1 puts any current time outside the window.
        if (System.currentTimeMillis() - lastForbidTime <= config.getValue().getHh() * 3600000) {
            LogUtils2.debugLogAlt("unlimited_similar_book", "checkAllowShowModule: inForbidTime");
            return false;
        }
        // The read-time window is checked only when the caller asks for it.
        if (checkReadTime && !checkReadTimeAllowed(totalReadTime)) {
            LogUtils2.debugLogAlt("unlimited_similar_book", "checkReadTimeAllowShowModule: return false");
            return false;
        }
        return true;
    }

    public final boolean checkReadTimeAllowed(long totalReadTime) {
        BookReadState bookReadState = bookReadStates.get(this.getBookId());
        if (bookReadState == null) {
            // A fresh state has currentReadTime 0 and is used only for this call.
            bookReadState = new BookReadState(this.getBookId(), (String) this.cellEngName.getValue());
        }
        long j = bookReadState.currentReadTime;
        // A total read time below the tracked time fails at once.
        if (totalReadTime < j) {
            return false;
        }

        float minuteFloat = 60000;
        StringBuilder newBuilderWithText = new StringBuilder("checkReadTimeAllowShowModule: bookId = ");
        newBuilderWithText.append(this.getBookId());
        newBuilderWithText.append(", currentRead = ");
        newBuilderWithText.append(j / minuteFloat);
        newBuilderWithText.append(", totalReadTime = ");
        newBuilderWithText.append(totalReadTime / minuteFloat);
        LogUtils2.debugLogAlt("unlimited_similar_book", newBuilderWithText.toString());

        long minute = 60000;
        // Both bounds are inclusive and apply to the tracked time j, not to totalReadTime: with
        // Xx2 = 1 and Xx = 5, j = 3 minutes passes, while j = 0 passes only when Xx2 is 0 or less.
        return j <= config.getValue().getXx() * minute && j >= config.getValue().getXx2() * minute;
    }

    /**
     * Starts this book's read-time window again: its tracked times go back to 0, while the
     * loaded result and the show limits stay as they are.
     */
    public final void clearTimeOnly() {
        BookReadState bookReadState = bookReadStates.get(getBookId());
        // A book with no tracked state is left untouched.
        if (bookReadState != null) {
            bookReadState.currentReadTime = 0L;
            bookReadState.cachedTime = 0L;
        }
    }

    public final String getBookId() {
        return (String) bookId.getValue();
    }

    public final void requestShow(final ModuleListener listener) {
        // With no listener, nothing is posted and the load's outcome stays in the fields until
        // dispatch or a later requestShow.
        if (listener == null) return;
        TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(taskCenterProxy, "getDefault()");
        AppUtils.postTaskDelayed(taskCenterProxy, "unlimited_similar_book", 50L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The listener can veto first. When checkShowAllowed fails, the listener gets no
                // callback at all, although that check may already have reset the count or started
                // a forbid window.
                if (listener.canShowModule(getBookId())) {
                    SimilarBookModule2 module = SimilarBookModule2.this;
                    if (module.forceShow) {
                        notifyResult(module, listener);
                    } else if (module.checkShowAllowed(true)) {
                        notifyResult(SimilarBookModule2.this, listener);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Today's show count; a stored count from an earlier day is reset to 0.
        public static final long getShowCount(Companion companion) {
            // The stored count only counts when lastShowDate equals today's "yyyy-MM-dd" string.
            boolean isToday = Intrinsics.areEqual(AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd"), lastShowDate);
            long count = 0L;
            if (!isToday) {
                // A count from another day is cleared in preferences, but the static showCount is
                // left as is; callers get 0 either way.
                companion.setShowCount(0L);
            } else {
                count = showCount;
            }
            return count;
        }

        public static final void setLastForbidTime(Companion companion, long time) {
            lastForbidTime = time;
            // SharedPreferences.apply writes in the background, while the static field changes at
            // once.
            companion.getPreference().edit().putLong("key_last_start_forbid_show_module_time", time).apply();
        }

        public final SharedPreferences getPreference() {
            Object value = preference.getValue();
            return (SharedPreferences) value;
        }

        public final void setShowCount(long count) {
            SharedPreferences.Editor editor = getPreference().edit().putLong("key_module_show_count", count);
            // Storing 0 leaves the recorded date unchanged; a positive count also stamps today as
            // lastShowDate.
            if (count > 0L) {
                String date = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
                lastShowDate = date;
                LogUtils2.debugLogAlt("unlimited_similar_book", "setShowCount: showDate = " + date);
                editor.putString("key_last_module_show_time_date", date);
            }
            editor.apply();
        }
    }

    /** A finished load: its result is replayed to the listener. */
    public final boolean isDone() {
        // hasLoaded becomes true when a load starts in LoadSimilarBooksTask, so this also returns
        // true while the request is still running.
        return hasLoaded;
    }

    /** Hands the current state to listener (notifyResult). */
    public final void dispatch(ModuleListener listener) {
        if (listener != null) {
            notifyResult(this, listener);
        }
    }

    /** Whether the module may load and show now (checkShowAllowed). */
    public final boolean canLoad(boolean checkReadTime) {
        return checkShowAllowed(checkReadTime);
    }

    /** Whether totalReadTime falls in the read-time window (checkReadTimeAllowed). */
    public final boolean isWithinReadWindow(long totalReadTime) {
        return checkReadTimeAllowed(totalReadTime);
    }

    public final String getModuleName() {
        // The name comes from the card's cell name and is the same value used as
        // BookReadState.moduleName.
        return (String) cellEngName.getValue();
    }

    /** The book and module a forced load was recorded under. */
    public static final class ModuleInfo extends BookReadState {
        public ModuleInfo(String bookId, String moduleName) {
            super(bookId, moduleName);
        }
    }

    /**
     * Times are in milliseconds; checkReadTimeAllowed compares currentReadTime against config
     * limits in minutes.
     */
    public static class BookReadState {
        public long currentReadTime;
        public long cachedTime;
        public final String bookId;
        public final String moduleName;

        public BookReadState(String bookId, String moduleName) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(moduleName, "moduleName");
            this.bookId = bookId;
            this.moduleName = moduleName;
        }

        /**
         * A missing page recorder or "module_name" entry gives false, because moduleName is
         * checked non-null in the constructor.
         */
        public final boolean isModuleShowing(Activity activity) {
            PageRecorder pageRecorder = AppUtils.getPageRecordFromIntent(activity);
            Serializable name = pageRecorder != null ? pageRecorder.extraInfo.get("module_name") : null;
            return Intrinsics.areEqual(name, this.moduleName);
        }
    }

    /**
     * notForced is passed as !forceShow, so it is false whenever the module was forced to show.
     */
    public interface ModuleListener {
        boolean canShowModule(String str);

        void onFallback(boolean notForced);

        void onLoading(boolean notForced);

        void onMessage(String str);

        void onShowModule(BookListCell bookListCell, String str, boolean notForced);

    }
}
