/*
 * Reads and writes cached chapter content through the download service, and sends chapter loading
 * metrics. Both cache paths first ask canLoadChapterCache, which refuses when the debug flag is
 * set or when the book is in BookReloadList. Saving clears the chapter's force-update flag before
 * that check, so the flag is reset even when nothing is written. The static reporting helpers only
 * build JSON payloads and pass them to EventReporter or ReaderMonitor.
 */
package app.reader.chapter;

import android.os.SystemClock;
import android.util.Log;

import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.reader.core.ReaderContext;
import app.reader.download.DownloadConfig;
import app.reader.chapter2.ChapterStatusManager;
import app.reader.report.ReaderMonitor;
import app.debug.DebugSettings;
import app.exception.ErrorCodeException;
import app.monitor.util.MonitorUtils;
import app.widget.scheme.ServiceLocator;
import reader.controller.BookReloadList;
import core.monitor.EventReporter;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.reader.data.ChapterInfo;

import org.json.JSONObject;

public final class ChapterInfoProvider {
    public static final TaggedLogger LOGGER = new TaggedLogger("ChapterInfoProvider", 4, false);
    public final ReaderContext readerContext;
    public volatile boolean enabled;

    public ChapterInfoProvider(ReaderContext readerContext) {
        this.readerContext = readerContext;
        this.enabled = true;
    }

    /**
     * Clears the force-update flag first and unconditionally, then writes only when caching is
     * allowed. The write is getChapterFile with true and the chapter's reader type. Nothing
     * happens if the download service has no config yet.
     */
    public static final void saveChapterInfoToFile(ChapterInfoProvider provider, final ChapterInfo chapterInfo) {
        ChapterStatusManager.getChapterStatusInner().setForceUpdateFlag(chapterInfo.bookId, chapterInfo.chapterId, false, null);
        String bookId = chapterInfo.bookId;
        if (!provider.canLoadChapterCache(bookId)) {
            String msg = "[saveChapterInfoToFile]just return with loadChapterCache false";
            LogUtils2.infoLogAlt("ChapterInfoProvider", msg);
            return;
        }
        IBookDownload instance = ServiceLocator.get(IBookDownload.class);
        DownloadConfig downloadConfig = instance.getDownloadConfig();
        if (downloadConfig != null) {
            downloadConfig.getChapterFile(chapterInfo, true, chapterInfo.getReaderType());
        }
    }

    /** loadLocalChapter under the name the reader's selection handler calls it by. */
    public final ChapterInfo loadChapterInfo(String bookId, String chapterId, int readerType) {
        return loadLocalChapter(bookId, chapterId, readerType);
    }

    /**
     * Returns null when caching is refused, when no download config exists, or when any exception
     * is thrown. Exceptions are logged twice, reported to MonitorUtils and not rethrown, so a
     * caller cannot tell a cache miss from a failure.
     */
    public final ChapterInfo loadLocalChapter(String bookId, String chapterId, int readerType) {
        ChapterInfo chapterInfo = null;

        try {
            if (!canLoadChapterCache(bookId)) {
                return null;
            } else {
                IBookDownload instance = ServiceLocator.get(IBookDownload.class);
                DownloadConfig downloadConfig = instance.getDownloadConfig();
                if (downloadConfig != null) {
                    chapterInfo = downloadConfig.getChapterInfo(bookId, chapterId, readerType);
                }
                return chapterInfo;
            }
        } catch (Exception error) {
            LOGGER.log(6, "fail to load local chapter, error = %s", Log.getStackTraceString(error));
            MonitorUtils.reportThrowable(error);
            String msg = "load local chapter content fail," + "error = %s";
            LogUtils2.errorLog(msg, Log.getStackTraceString(error));
            return null;
        }
    }

    /**
     * Example: an ErrorCodeException with code -3 and subCode 0 is dropped. Code -3 with subCode
     * 1, any other code, or any other throwable goes to ReaderMonitor under "content".
     */
    public static final void reportContentError(ChapterInfoProvider provider, Throwable e, String trace) {
        // under-review errors (code -3) are not reported unless their sub code is 1
        boolean skipReport = e instanceof ErrorCodeException && ((ErrorCodeException) e).code == -3 && ((ErrorCodeException) e).subCode != 1;
        if (!skipReport) {
            ReaderMonitor.INSTANCE.reportError("content", e, trace);
        }
    }

    /**
     * Sends the status as the event category under the key statusV2. Any exception from building
     * or sending the event is printed and swallowed, so it never reaches the caller.
     */
    public static final void reportLoadingStatus(ChapterInfoProvider provider, int status) {
        try {
            JSONObject category = new JSONObject();
            category.putOpt("statusV2", status);
            EventReporter.c("reader_chapter_info_loading_status", category, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The debug flag is checked before the reload list, so while it is on every book is refused. A
     * book listed in BookReloadList is refused and logged as needReload.
     */
    public final boolean canLoadChapterCache(String bookId) {
        if (DebugSettings.getInstance().chineseDebug) {
            LogUtils2.infoLogAlt("ChapterInfoProvider", "[canLoadChapterCache]noCacheDebug with bookId = " + bookId);
            return false;
        } else if (BookReloadList.INSTANCE.containsBook(bookId)) {
            LogUtils2.infoLogAlt("ChapterInfoProvider", "[canLoadChapterCache]needReload with bookId = " + bookId);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The metric is the time since startTime, so startTime must come from
     * SystemClock.elapsedRealtime. Example: start 10000 and now 10350 reports 350 under the
     * service key. A null readerType is sent as -1. The event is sent even if filling the JSON
     * failed part way, in which case some fields may be missing.
     */
    public static final void reportChapterDuration(ChapterInfoProvider provider, String service, String bookId, String chapterId, long startTime, Integer readerType) {
        JSONObject metric = new JSONObject();
        JSONObject logExtra = new JSONObject();
        JSONObject category = new JSONObject();

        try {
            metric.putOpt(service, SystemClock.elapsedRealtime() - startTime);
            logExtra.putOpt("bookId", bookId);
            logExtra.putOpt("chapterId", chapterId);
            category.put("module_name", ReaderMonitor.moduleName);
            category.put("readerType", readerType != null ? readerType.intValue() : -1);
        } catch (Exception ex) {
        }

        EventReporter.c("reader_chapter_duration_v2", category, metric, logExtra);
    }
}
