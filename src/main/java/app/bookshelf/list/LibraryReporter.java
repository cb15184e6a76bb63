/*
 * Builds and sends the library's analytics. Load timings and errors go to EventReporter as
 * category, metric and extra JSON objects. Show, click, filter, removal and management events go
 * to ReportManager as Params. The static $default helpers follow Kotlin's default-argument
 * convention: each mask bit replaces one parameter with its default before running the event body.
 * Many public names simply forward to one shared implementation. buttonName and moduleName turn
 * integer codes into the labels that every event shares, and ranks are sent one-based.
 */
package app.bookshelf.list;

import android.text.TextUtils;

import analytics.event.Params;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.rpc.RpcException;
import app.util2.AppUtils;
import core.monitor.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

public final class LibraryReporter {
    /**
     * instance is an alias of INSTANCE, so every static wrapper reaches the same object.
     */
    public static final LibraryReporter INSTANCE = new LibraryReporter();
    public static final LibraryReporter instance = INSTANCE;

    /**
     * Bit 32 zeroes progressQueryTime and bit 64 zeroes bookshelfQueryTime, and no other bits are
     * read. Mask 96 therefore zeroes both, which leaves the extra object empty.
     */
    public static void reportMonitor$default(LibraryReporter libraryReporter, String tabName, long loadDataTime, int bookSize, boolean isFirstEnter, boolean dataFromLocal, long progressQueryTime, long bookshelfQueryTime, int mask) {
        libraryReporter.reportMonitor(tabName, loadDataTime, bookSize, isFirstEnter, dataFromLocal,
                (mask & 32) != 0 ? 0L : progressQueryTime, (mask & 64) != 0 ? 0L : bookshelfQueryTime);
    }

    /** reportMonitor$default under the name the shelf's local load reports through. */
    public static void reportLoadTime$default(LibraryReporter libraryReporter, String tabName, long loadDataTime, int bookSize, boolean isFirstEnter, boolean dataFromLocal, long progressQueryTime, long bookshelfQueryTime, int mask) {
        reportMonitor$default(libraryReporter, tabName, loadDataTime, bookSize, isFirstEnter, dataFromLocal, progressQueryTime, bookshelfQueryTime, mask);
    }

    /**
     * Bit 16 clears pageType, bit 64 clears moduleName, bit 128 clears tabName and bit 256
     * supplies a fresh Params. For example, mask 448 gives a module name derived from moduleType,
     * the tab "library" and new Params.
     */
    public static void reportShowVideo$default(LibraryReporter libraryReporter, String seriesId, String categoryName, int rank, Integer buttonType, String pageType, int moduleType, String moduleName, String tabName, Params params, int mask) {
        if ((mask & 16) != 0) {
            pageType = null;
        }
        if ((mask & 64) != 0) {
            moduleName = null;
        }
        if ((mask & 128) != 0) {
            tabName = null;
        }
        if ((mask & 256) != 0) {
            params = new Params();
        }
        // The null checks run after the defaults are applied, so a null params argument passes the
        // check when bit 256 is set.
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(params, "args");
        // Without bit 256, the caller's own Params object is filled in and sent.
        params.put("series_id", seriesId);
        if (tabName == null) {
            tabName = "library";
        }
        params.put("tab_name", tabName);
        params.put("category_name", categoryName);
        params.put("module_name", moduleName == null ? INSTANCE.moduleName(moduleType) : moduleName);
        // rank comes in zero-based and goes out one-based, so 0 is sent as "1".
        params.put("rank", String.valueOf(rank + 1));
        params.put("button_name", INSTANCE.buttonName(buttonType));
        if (pageType != null) {
            params.put("page_type", pageType);
        }
        ReportManager.onReport("show_video", params);
    }

    /**
     * category holds the dimensions, metric holds the load time and book count, and extra holds
     * the optional query times. Any exception from building the JSON or from the report call is
     * swallowed, and then nothing is sent.
     */
    public final void reportMonitor(final String tabName, final long loadDataTime, final int bookSize, final boolean isFirstEnter, final boolean dataFromLocal, final long progressQueryTime, final long bookshelfQueryTime) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        final JSONObject category = new JSONObject();
        final JSONObject metric = new JSONObject();
        final JSONObject extra = new JSONObject();
        try {
            category.put("tab_name", tabName);
            category.put("data_from_local", dataFromLocal);
            category.put("is_first_enter", isFirstEnter);
            metric.put("load_data_time", loadDataTime);
            metric.put("book_size", bookSize);
            // Only strictly positive times are added, so the 0 that the default helper supplies
            // leaves the key out.
            if (progressQueryTime > 0L) {
                extra.put("progress_query_time", progressQueryTime);
            }
            if (bookshelfQueryTime > 0L) {
                extra.put("bookshelf_query_time", bookshelfQueryTime);
            }
            EventReporter.report("book_library_monitor", category, metric, extra);
        }
        catch (Exception ignored) {}
    }

    public final void reportError(final String eventName, final Throwable e) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(e, "e");
        // RpcException errors return before anything is built or reported.
        if (e instanceof RpcException) {
            return;
        }
        final JSONObject category = new JSONObject();
        final JSONObject metric = new JSONObject();
        try {
            // Only ErrorCodeException adds err_code and logId to the category.
            if (e instanceof ErrorCodeException) {
                category.put("err_code", ((ErrorCodeException) e).code);
                category.put("logId", ((ErrorCodeException) e).logId);
            }
            category.put("err_msg", e.toString());
            // String.valueOf turns a missing message into "null". The stack text from LogUtils2 is
            // appended after a newline.
            StringBuilder stackBuilder = new StringBuilder(String.valueOf(e.getMessage()));
            stackBuilder.append("\n");
            stackBuilder.append(LogUtils2.getStackTraceText(e, 5));
            category.put("stacktrace", stackBuilder.toString());
            // metric stays empty and goes in the last slot, while the metric slot receives null.
            EventReporter.report(eventName, category, null, metric);
            // The same message and stack text are also logged, under a tag that includes the event
            // name.
            LogUtils2.errorLogAlt("reportErrLibrary-" + eventName, "throwable=" + stackBuilder);
        } catch (Exception ignored) {}

    }

    /** reportShowBook, as the history list reports a shown book. */
    public final void reportBookShow(String bookId, int moduleType, int rank, String builtinId, boolean hasDownload, int genre, Integer buttonType, Map<String, String> map, String tabName, String moduleName, String pageType) {
        reportShowBook(bookId, moduleType, rank, builtinId, hasDownload, genre, buttonType, map, tabName, moduleName, pageType);
    }

    public final void reportShowBook(final String bookId, int moduleType, int rank, String builtinId, boolean hasDownload, int genre, Integer buttonType, Map<String, String> map, String tabName, String moduleName, String pageType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(builtinId, "builtinId");
        final Params obj = new Params();
        // A null tabName falls back to "library" and a null moduleName to the moduleType label, as
        // in the video helpers.
        obj.put("tab_name", tabName == null ? "library" : tabName);
        obj.put("book_id", bookId);
        obj.put("module_name", moduleName == null ? moduleName(moduleType) : moduleName);
        obj.put("rank", String.valueOf(rank + 1));
        // pool_id is added only for a non-empty builtinId.
        if (!TextUtils.isEmpty(builtinId)) {
            obj.put("pool_id", builtinId);
        }
        // Here has_download is always sent as "true" or "false". The click helper leaves it out
        // when it is null.
        obj.put("has_download", String.valueOf(hasDownload));
        obj.put("genre", genre);
        obj.put("button_name", buttonName(buttonType));
        if (map != null) {
            obj.put("recommend_info", map);
        }
        if (pageType != null) {
            obj.put("page_type", pageType);
        }
        ReportManager.onReport("show_book", obj);
    }

    /**
     * The mask bits 64, 128 and 256 act as in reportShowVideo$default. Bit 16 is not read, and no
     * page_type key is added.
     */
    public static void reportClickVideo$default(LibraryReporter libraryReporter, String seriesId, String categoryName, int rank, Integer buttonType, String pageType, int moduleType, String moduleName, String tabName, Params params, int mask) {
        if ((mask & 64) != 0) {
            moduleName = null;
        }
        if ((mask & 128) != 0) {
            tabName = null;
        }
        if ((mask & 256) != 0) {
            params = new Params();
        }
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(params, "args");
        params.put("series_id", seriesId);
        if (tabName == null) {
            tabName = "library";
        }
        params.put("tab_name", tabName);
        params.put("category_name", categoryName);
        params.put("module_name", moduleName == null ? INSTANCE.moduleName(moduleType) : moduleName);
        params.put("rank", String.valueOf(rank + 1));
        params.put("button_name", INSTANCE.buttonName(buttonType));
        ReportManager.onReport("click_video", params);
    }

    /**
     * Bit 8 empties builtinId, bit 16 nulls hasDownload, bit 128 nulls recommendInfo, bit 256
     * nulls tabName and bit 512 nulls moduleName. For example, mask 8 leaves pool_id out of the
     * event.
     */
    public static void reportClickBook$default(LibraryReporter libraryReporter, String bookId, int moduleType, int rankIndex, String builtinId, Boolean hasDownload, int genreId, Integer buttonType, Map<String, String> recommendInfo, String tabName, String moduleName, String pageType, int mask) {
        if ((mask & 8) != 0) {
            builtinId = "";
        }
        if ((mask & 16) != 0) {
            hasDownload = null;
        }
        if ((mask & 128) != 0) {
            recommendInfo = null;
        }
        if ((mask & 256) != 0) {
            tabName = null;
        }
        if ((mask & 512) != 0) {
            moduleName = null;
        }
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(builtinId, "builtinId");
        final Params obj = new Params();
        obj.put("tab_name", tabName == null ? "library" : tabName);
        obj.put("book_id", bookId);
        obj.put("module_name", moduleName == null ? libraryReporter.moduleName(moduleType) : moduleName);

        obj.put("rank", String.valueOf(rankIndex + 1));
        if (!TextUtils.isEmpty(builtinId)) {
            obj.put("pool_id", builtinId);
        }
        // A null hasDownload leaves the has_download key out.
        if (hasDownload != null) {
            obj.put("has_download", String.valueOf(hasDownload.booleanValue()));
        }
        obj.put("genre", genreId);
        obj.put("button_name", libraryReporter.buttonName(buttonType));
        if (recommendInfo != null) {
            obj.put("recommend_info", recommendInfo);
        }
        ReportManager.onReport("click_book", obj);
    }

    /**
     * The codes are grouped by tens: 1 to 4, 11 to 13 and 21 to 23 each map to a label. Null or
     * any other value gives "all", so 5 gives "all".
     */
    public final String buttonName(Integer buttonType) {
        if (buttonType != null && buttonType.intValue() == 1) {
            return "novel";
        }
        if (buttonType != null && buttonType.intValue() == 2) {
            return "comic";
        }
        if (buttonType != null && buttonType.intValue() == 3) {
            return "audio";
        }
        if (buttonType != null && buttonType.intValue() == 4) {
            return "drama";
        }
        if (buttonType != null && buttonType.intValue() == 11) {
            return "completed";
        }
        if (buttonType != null && buttonType.intValue() == 12) {
            return "ongoing";
        }
        if (buttonType != null && buttonType.intValue() == 13) {
            return "update";
        }
        if (buttonType != null && buttonType.intValue() == 21) {
            return "90+";
        }
        if (buttonType != null && buttonType.intValue() == 22) {
            return "50-90";
        }
        if (buttonType != null && buttonType.intValue() == 23) {
            return "-50";
        }
        return "all";
    }

    public final String moduleName(int moduleType) {
        // Both 0 and 1 give "user_added", 2 gives "built_in" and 3 gives "last_read". Any other
        // value gives an empty string.
        return moduleType != 0 ? moduleType != 1 ? moduleType != 2 ? moduleType != 3 ? "" : "last_read" : "built_in" : "user_added" : "user_added";
    }

    /** reportGenreButtonClick under the name the shelf's filter bar reports through. */
    /** reportFilter on the shared reporter, as the history list calls it. */
    public static void reportFilterClick(String tabName, int buttonDimensionType, int buttonType, String categoryName, boolean unfolded) {
        // Runs through reportFilter into reportGenreButtonClick, the same as reportFilterChange.
        instance.reportFilter(tabName, buttonDimensionType, buttonType, categoryName, unfolded);
    }

    public final void reportFilter(final String tabName, int buttonDimensionType, int buttonType, final String categoryName, boolean unfolded) {
        reportGenreButtonClick(tabName, buttonDimensionType, buttonType, categoryName, unfolded);
    }

    /** reportGenreButtonClick under the name the library filter page reports a tab change by. */
    public final void reportFilterChange(final String tabName, int buttonDimensionType, int buttonType, final String categoryName, boolean unfolded) {
        reportGenreButtonClick(tabName, buttonDimensionType, buttonType, categoryName, unfolded);
    }

    public final void reportGenreButtonClick(final String tabName, int buttonDimensionType, int buttonType, final String categoryName, boolean unfolded) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        final Params obj = new Params();
        obj.put("tab_name", tabName);
        obj.put("button_name", buttonName(buttonType));
        // 1 gives update_status, 2 gives read_progress, and anything else, 0 included, gives
        // genre.
        obj.put("button_dimension", buttonDimensionType != 1 ? buttonDimensionType != 2 ? "genre" : "read_progress" : "update_status");
        // The unfolded flag picks whether the click came from the unfolded page or the home page.
        obj.put("click_position", unfolded ? "unfold_page" : "home_page");
        obj.put("category_name", categoryName);
        ReportManager.onReport("click_genre_button", obj);
    }

    public final void reportConfirmRemoveStatus(final String tabName, Integer buttonType, final String categoryName, final boolean status) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        final Params obj = new Params();
        obj.put("tab_name", tabName);
        obj.put("button_name", buttonName(buttonType));
        // status goes in as 1 or 0 along with categoryName, through AppUtils.putStrStrIntStr.
        AppUtils.putStrStrIntStr(obj, "category_name", categoryName, status ? 1 : 0, "status");
        ReportManager.onReport("confirm_remove_status", obj);
    }

    // The reports under the names the library pages call them by.
    /** A click on a short series in the last-read list: the short series click report. */
    public static void reportLastReadClick(LibraryReporter libraryReporter, String seriesId, String categoryName, int rank, Integer buttonType, String pageType, int moduleType, String moduleName, String tabName, Params params, int mask) {
        reportClickVideo$default(libraryReporter, seriesId, categoryName, rank, buttonType, pageType, moduleType, moduleName, tabName, params, mask);
    }

    public static void reportShortVideo(LibraryReporter libraryReporter, String seriesId, String categoryName, int rank, Integer buttonType, String pageType, int moduleType, String moduleName, String tabName, Params params, int mask) {
        // Both reportShortVideo and reportLastReadClick send the same click_video event with the
        // same mask handling.
        reportClickVideo$default(libraryReporter, seriesId, categoryName, rank, buttonType, pageType, moduleType, moduleName, tabName, params, mask);
    }

    public static void reportBookClick(LibraryReporter libraryReporter, String bookId, int moduleType, int rankIndex, String builtinId, Boolean hasDownload, int genreId, Integer buttonType, Map<String, String> recommendInfo, String tabName, String moduleName, String pageType, int mask) {
        // The mask is passed through unchanged, so the bit meanings of reportClickBook$default
        // apply.
        reportClickBook$default(libraryReporter, bookId, moduleType, rankIndex, builtinId, hasDownload, genreId, buttonType, recommendInfo, tabName, moduleName, pageType, mask);
    }

    public static String getButtonName(Integer buttonType) {
        return INSTANCE.buttonName(buttonType);
    }

    public static void reportDelete(String tabName, Integer buttonType, String categoryName, boolean status) {
        // reportDelete and reportDeleteResult both send the same confirm_remove_status event.
        INSTANCE.reportConfirmRemoveStatus(tabName, buttonType, categoryName, status);
    }

    public static void reportDeleteResult(String tabName, Integer buttonType, String categoryName, boolean status) {
        INSTANCE.reportConfirmRemoveStatus(tabName, buttonType, categoryName, status);
    }

    public final void reportEnterEdit(String enterType, String categoryName, String tabName, Integer buttonType) {
        reportEnterManagement(enterType, categoryName, tabName, buttonType);
    }

    public final void reportEnterManagement(final String enterType, final String categoryName, final String tabName, final Integer buttonType) {
        // The params are created from enterType and tabName, each paired with its event key,
        // through AppUtils.newParamsWithChecks.
        final Params params = AppUtils.newParamsWithChecks(enterType, "enterType", tabName, "tabName", "tab_name", tabName, "enter_type", enterType);
        // category_name is added only when it is non-null and non-empty.
        if (categoryName != null && categoryName.length() != 0) {
            params.put("category_name", categoryName);
        }
        params.put("button_name", this.buttonName(buttonType));
        ReportManager.onReport("enter_library_management", params);
    }
}
