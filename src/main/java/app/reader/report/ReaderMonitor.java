/*
 * Static reporting helpers for the reader. Durations pass through reportDuration, which resolves
 * the default bits, drops values under 1 ms, optionally traces them, and hands a
 * ReaderStageReporter to an Observable subscribed on the IO scheduler, so the event is sent off
 * the caller's thread. Book click and show reports, module clicks and reader-load status go to
 * ReportManager as named events built from Params, and errors go to EventReporter. Shared static
 * state includes the module name stamped on every duration report and the first-load flag that
 * logReaderLoad clears.
 */
package app.reader.report;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;

import app.debug.DebugFlags;
import analytics.event.Params;
import app.exception.ErrorCodeException;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;

import core.monitor.EventReporter;
import app.rpc.RpcException;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

import app.util2.AppUtils;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * 【用途】：阅读器监控及事件上报
 */
public final class ReaderMonitor {
    /**
     * Read by ReaderStageReporter at send time; it stays "NOT_SET" until something assigns it.
     */
    public static String moduleName = "NOT_SET";
    /**
     * The screen density the reader was first laid out with; -1 until something records it, and the
     * reader's size-precision report is sent only after that.
     */
    public static int originalDpi = -1;
    /**
     * Stays true until logReaderLoad has reported once; volatile, so a write is visible to every
     * thread that reads it.
     */
    public static volatile boolean isFirstReport = true;
    public static int lastSceneId = -1;
    public static final ReaderMonitor INSTANCE = new ReaderMonitor();
    /**
     * The same object as INSTANCE, under a second name.
     */
    public static final ReaderMonitor instance = INSTANCE;

    /** reportDuration with no cache flag and no extras, as the reader's duration reporter calls it. */
    public static void reportDuration(String eventName, long durationMs, boolean isFirstEnterReader, Integer readerType, Integer readerStyle, Integer enterInBookStyle) {
        // Flag 0 keeps every argument; hasCache and extras go as null.
        reportDuration(INSTANCE, eventName, durationMs, isFirstEnterReader, readerType, readerStyle, enterInBookStyle, null, null, 0);
    }

    // flag 中置位的各位表示对应参数取默认值
    public static void reportDuration(ReaderMonitor readerMonitor, String eventName, long durationMs, boolean isFirstEnterReader, Integer readerType, Integer readerStyle, Integer enterInBookStyle, Boolean hasCache, JSONObject extras, int flag) {
        // Bit 4 forces isFirstEnterReader to true, 8 clears readerType, 16 readerStyle, 32
        // enterInBookStyle, 64 hasCache and 128 extras; lower bits are not read, so the name and
        // duration always pass as given. Example: 76 = 4+8+64.
        if ((flag & 4) != 0) {
            isFirstEnterReader = true;
        }
        if ((flag & 8) != 0) {
            readerType = null;
        }
        if ((flag & 16) != 0) {
            readerStyle = null;
        }
        if ((flag & 32) != 0) {
            enterInBookStyle = null;
        }
        if ((flag & 64) != 0) {
            hasCache = null;
        }

        if ((flag & 128) != 0) {
            extras = null;
        }
        Intrinsics.checkNotNullParameter(eventName, "key");
        // Zero or negative durations are dropped before any logging.
        if (durationMs < 1) {
            return;
        }
        // Failures while tracing or scheduling are swallowed here, so they don't reach the caller;
        // work done later on the IO thread is outside this try.
        try {

            if (DebugFlags.isTraceEnabled) {
                StringBuilder message = new StringBuilder("[");
                message.append(eventName).append("] cost:").append(durationMs).append("ms").append(" category:").append(extras);
                // First-entry reports log at info level, except attach_reader_context and
                // paging_processor_duration, which go to debug like every non-first-entry report.
                if (isFirstEnterReader && !Intrinsics.areEqual(eventName, "attach_reader_context") && !Intrinsics.areEqual(eventName, "paging_processor_duration")) {
                    LogUtils2.infoLogAlt("reportReaderMonitor", message.toString());
                } else {
                    LogUtils2.debugLogAlt("reportReaderMonitor", message.toString());
                }
            }

            ReaderStageReporter<String> reportHandler = new ReaderStageReporter<String>(eventName, durationMs, extras, isFirstEnterReader, readerType, readerStyle, enterInBookStyle, hasCache);
            // subscribeOn(Schedulers.io()) runs the reporter's subscribe on RxJava's IO scheduler,
            // so this method returns before the event is built and sent.
            Observable.create(reportHandler).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
        }
    }

    /** reportClickBook with every argument given and no from-genre, as the comic recommendation lists call it. */
    public static void reportClickBook(String bookId, int genre, int index, String moduleName, String fromId, String tabName,
            String recommendReason, PageRecorder pageRecorder, Map map) {
        // Flag 0 keeps map, and fromGenre reaches logClickBook as null.
        reportClickBook(INSTANCE, bookId, genre, index, moduleName, fromId, tabName, recommendReason, pageRecorder, map, null, 0);
    }

    /**
     * Bit 0x100 replaces map with null; fromGenre is always passed on as null.
     */
    public static void reportClickBook(
            ReaderMonitor readerMonitor,
            String bookId,
            int genre,
            int index,
            String moduleName,
            String fromId,
            String tabName,
            String recommendReason,
            PageRecorder pageRecorder,
            Map map,
            Integer num,
            int i) {

        if ((i & 0x200) != 0) {
            num = null;
        }
        readerMonitor.logClickBook(
                bookId,
                genre,
                index,
                moduleName,
                fromId,
                tabName,
                recommendReason,
                pageRecorder,
                (i & 0x100) != 0 ? null : map,
                null
        );
    }

    /** reportClickBook under the name the reader's chapter-end layouts call it by. */
    public static void reportClickBook$default(ReaderMonitor readerMonitor, String bookId, int genre, int index, String moduleName,
            String fromId, String tabName, String recommendReason, PageRecorder pageRecorder, Map map, Integer num, int i) {
        // Forwards every argument unchanged.
        reportClickBook(readerMonitor, bookId, genre, index, moduleName, fromId, tabName, recommendReason, pageRecorder, map, num, i);
    }

    /**
     * Same flag handling as reportClickBook, but it feeds logShowBook instead.
     */
    public static void reportShowBook(
            ReaderMonitor readerMonitor,
            String bookId,
            int genre,
            int index,
            String moduleName,
            String fromId,
            String tabName,
            String recommendReason,
            PageRecorder pageRecorder,
            Map map,
            Integer num,
            int i) {

        if ((i & 0x200) != 0) {
            num = null;
        }
        readerMonitor.logShowBook(
                bookId,
                genre,
                index,
                moduleName,
                fromId,
                tabName,
                recommendReason,
                pageRecorder,
                (i & 0x100) != 0 ? null : map,
                null
        );
    }

    /**
     * Fetches the download service from the ServiceLocator on each call and returns true only when
     * its progress for the book equals 200 exactly.
     */
    public final boolean isBookDownloaded(String bookId) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IBookDownload downloadState = ServiceLocator.get(IBookDownload.class);
        return downloadState.getDownloadProgress(bookId) == 200;
    }

    /**
     * bookId, moduleName, fromId, tabName and recommendReason must be non-null; the recorder,
     * recommendInfo and fromGenre are not checked here. rank is one-based text, so index 0 is sent
     * as "1".
     */
    public final void logClickBook(String bookId, int genre, int index, String moduleName, String fromId, String tabName, String recommendReason, PageRecorder pageRecorder, Map<String, String> recommendInfo, Integer fromGenre) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(fromId, "fromId");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(recommendReason, "recommendReason");
        Params params = new Params();
        params.put("tab_name", tabName);
        params.put("module_name", moduleName);
        params.put("book_id", bookId);
        params.put("genre", genre);
        params.putAll(pageRecorder);
        params.put("rank", String.valueOf(index + 1));
        params.put("from_id", fromId);
        params.put("recommend_reason", recommendReason);
        params.put("recommend_info", recommendInfo);
        params.put("from_genre", fromGenre);
        ReportManager.reportEvent("click_book", params);
    }

    /**
     * Same fields as logClickBook, sent under show_book, with the page recorder merged right after
     * module_name rather than after genre.
     */
    public final void logShowBook(String bookId, int genre, int index, String moduleName, String fromId, String tabName, String recommendReason, PageRecorder pageRecorder, Map<String, String> recommendInfo, Integer fromGenre) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(fromId, "fromId");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(recommendReason, "recommendReason");
        Params params = new Params();
        params.put("tab_name", tabName);
        params.put("module_name", moduleName);
        params.putAll(pageRecorder);
        params.put("book_id", bookId);
        params.put("genre", genre);
        params.put("rank", String.valueOf(index + 1));
        params.put("from_id", fromId);
        params.put("recommend_reason", recommendReason);
        params.put("recommend_info", recommendInfo);
        params.put("from_genre", fromGenre);
        ReportManager.reportEvent("show_book", params);
    }

    /**
     * Nothing is null-checked here; from_book_id, click_to and from_genre are put explicitly after
     * the helper calls, then one click_module event is sent.
     */
    public final void logClickModule(String bookId, String tabName, String moduleName, String groupId, int order, String clickTo, Integer fromGenre) {
        Params data = AppUtils.newFourPairEntry(bookId, "bookId", clickTo, "clickTo", "tab_name", tabName, "module_name", moduleName);
        data.put("from_book_id", bookId);
        AppUtils.putTwoValues(data, "from_group_id", groupId, order, "order");
        data.put("click_to", clickTo);
        data.put("from_genre", fromGenre);
        ReportManager.reportEvent("click_module", data);
    }

    /**
     * is_first_report stays true until this method has reported once, because the flag is cleared
     * right after the event is sent; book_downloaded queries the download service on every call.
     */
    public final void logReaderLoad(String bookId, String chapterId, boolean hasLocalCache, Map<String, ? extends Serializable> extras) {
        Params data = AppUtils.newThreePairEntry(bookId, "bookId", "book_id", bookId, "chapter_id", chapterId);
        data.put("type", "chapter");
        data.put("is_first_report", isFirstReport);
        data.put("has_local_cache", hasLocalCache);
        data.put("book_downloaded", isBookDownloaded(bookId));
        // module_name is copied only when extras holds it as a non-empty String; an empty string
        // or a non-string value is left out.
        if (extras != null) {
            Serializable v = extras.get("module_name");
            if ((v != null) && (v instanceof String)) {
                if (((CharSequence) v).length() > 0) {
                    data.put("module_name", v);
                }
            }
        }
        ReportManager.reportEvent("reader_load_status", data);
        isFirstReport = false;
    }

    /**
     * 上报异常
     */
    public final void reportError(String scene, Throwable e, String bookId) {
        // All three arguments must be non-null, and they are checked before the RpcException skip
        // below.
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // 忽略rpc所有异常
        if (e instanceof RpcException) {
            return;
        }
        JSONObject service = new JSONObject();
        JSONObject category = new JSONObject();

        try {
            service.put("scene", scene);
            // err_code and logId are added only for an ErrorCodeException.
            if (e instanceof ErrorCodeException) {
                service.put("err_code", ((ErrorCodeException) e).code);
                service.put("logId", ((ErrorCodeException) e).logId);
            }
            service.put("err_msg", e.toString());
            StringBuilder sb = new StringBuilder();
            // When getMessage returns null, StringBuilder writes "null", so the text starts with
            // "null" before the trace lines.
            sb.append(e.getMessage());
            sb.append("\n");
            sb.append(LogUtils2.getStackTraceText(e, 5));
            service.put("stacktrace", sb.toString());


            category.put("bookId", bookId);
            // category carries only bookId, and the third argument is passed as null.
            EventReporter.monitorEvent("error_reader", service, null, category);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(scene).append(" throwable=").append(sb);
            // The same text also goes to the error log, prefixed with the scene, for example "load
            // throwable=msg...".
            LogUtils2.errorLogAlt("reportErrReader", sb2.toString());

        } catch (Exception e2) {
        }
    }
}
