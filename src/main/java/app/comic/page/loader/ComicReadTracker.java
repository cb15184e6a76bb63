/*
 * Measures how long a reader stays in a comic chapter and sends analytics: go_detail when a
 * chapter opens, and stay_page through ComicStayReportTask when stay time is flushed. Time is
 * measured with SystemClock.elapsedRealtime from resumeTimestamp, and each measured interval is
 * capped at 30 seconds. Stay time gathers in chapterStayTime, moves into pendingStayTime on
 * reportChapterEnd, and reportStayTimeForCurrentChapter sends it and clears it. chapterId has to
 * be set before a flush, since nothing is sent while it is empty. extraParamsProvider, when set,
 * adds caller parameters to both events.
 */
package app.comic.page.loader;

import android.os.SystemClock;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.comic.ComicReader;
import app.monitor.util.MonitorUtils;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ComicReadTracker {
    /**
     * Taken from the reader's comicProvider at construction and never changed.
     */
    public final String bookId;
    /**
     * Starts empty; flushes send nothing until a chapter id is assigned.
     */
    public String chapterId;
    public int currentPosition;
    public long accumulatedTime;
    public ComicReader client;
    /**
     * Start of the current interval, reset by resetStartTime and by each consumeInterval.
     */
    public long resumeTimestamp;
    /**
     * Called on every report for extra parameters. An exception is printed, and the report then
     * goes out without them.
     */
    public Callable<Map<String, Serializable>> extraParamsProvider;
    /**
     * Stay time waiting to be sent, cleared after every flush whether or not a report went out.
     */
    public long pendingStayTime;
    public long lastPausedTime;
    public boolean paused;
    /** Index of the page last shown, and the stay times the page-change callback adds up. */
    public int pageIndex;
    public long chapterStayTime;
    public long intervalStayTime;
    public long totalStayTime;

    /** A chapter comes into view: the go_detail event, first_click for the first one. */
    public final void onChapterStart(String chapterId, boolean firstClick) {
        reportGoDetail(chapterId, firstClick);
    }

    /** Time since the last start, with the same 30-second cap as consumeInterval. */
    public final long consumeStayTime() {
        return consumeInterval();
    }

    /** The current chapter ends: its stay time goes out and the chapter count starts over. */
    public final void reportChapterEnd() {
        // Example: chapterStayTime 12000 with 3000 already pending gives 15000, which is sent and
        // then cleared.
        this.pendingStayTime += this.chapterStayTime;
        this.chapterStayTime = 0L;
        reportStayTimeForCurrentChapter();
    }

    public final void resetStartTime() {
        this.resumeTimestamp = SystemClock.elapsedRealtime();
    }

    public final long getTotalReadTime() {
        return this.totalStayTime;
    }

    public final void saveContinueReadProgress() {
        // The chapter index comes from the reader's catalog provider, and the time saved is the
        // non-consuming getElapsedStayTime.
        int chapterIndex = this.client.catalogProvider.getChapterIndex();
        ServiceLocator serviceLocator = ServiceLocator.instance;
        ServiceLocator.get(IContinueRead.class).saveReadProgress(this.bookId, chapterIndex, getElapsedStayTime(), BookCategory.COMIC.getValue());
    }

    public ComicReadTracker(ComicReader comicReader) {
        this.client = comicReader;
        this.bookId = comicReader.comicProvider.bookId;
        this.chapterId = "";
        this.currentPosition = -1;
        this.resumeTimestamp = SystemClock.elapsedRealtime();
    }

    public final void reportStayTimeForCurrentChapter() {
        String chapterId = this.chapterId;
        long stayTime = this.pendingStayTime;
        // When the chapter id is empty or the time is not positive, nothing is reported, but the
        // pending time is still dropped below.
        if (!MonitorUtils.isEmptyString(chapterId) && stayTime > 0L) {
            HashMap extraParams;
            if (extraParamsProvider != null) {
                try {
                    Callable<Map<String, Serializable>> provider = extraParamsProvider;
                    Map params = provider.call();
                    // The provider's map is copied for the background task. A null map throws here
                    // and is handled like any other exception.
                    extraParams = new HashMap<>(params);
                } catch (Exception e) {
                    e.printStackTrace();
                    extraParams = null;
                }
            } else {
                extraParams = null;
            }
            ResolutionSelector resolutionSelector = ResolutionSelector.instance;
            // The resolution is captured now, so the report checks the pictures of the resolution
            // in use at flush time.
            ComicResolution resolution = ResolutionSelector.currentResolution();
            TaskCenterProxy.Companion companion = TaskCenterProxy.Companion;
            TaskCenterProxy taskCenter = TaskCenterProxy.Companion.instance;
            ComicStayReportTask reportTask = new ComicStayReportTask(this, chapterId, stayTime, extraParams, resolution);
            // The report runs on the task center's executor, and this method does not wait for it.
            taskCenter.executorService.execute(reportTask);
        }
        // Cleared on every path, so a skipped report discards its time.
        this.pendingStayTime = 0L;
    }

    /** The reader's pause: the pending stay time goes out now. */
    public final void flushStayTime() {
        reportStayTimeForCurrentChapter();
    }

    /** Leaving the reader by back: the pending stay time goes out before the page closes. */
    public final void onExit() {
        reportStayTimeForCurrentChapter();
    }

    // time since the last call, capped at 30 seconds
    public final long consumeInterval() {
        long elapsed = SystemClock.elapsedRealtime() - this.resumeTimestamp;
        // Negative elapsed time gives 0. Example: 45000 ms since the last start gives 30000, and
        // 12000 gives 12000.
        long interval = elapsed >= 0L ? Math.min(elapsed, 30000L) : 0L;
        // The clock is read a second time, so the moment between the two reads falls into neither
        // interval.
        this.resumeTimestamp = SystemClock.elapsedRealtime();
        return interval;
    }

    public final long getElapsedStayTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Unlike consumeInterval, this leaves resumeTimestamp alone. It adds the capped current
        // interval to accumulatedTime.
        return this.accumulatedTime + (elapsedRealtime - this.resumeTimestamp >= 0 ? Math.min(elapsedRealtime - this.resumeTimestamp, 30000) : 0);
    }

    public final void reportGoDetail(String chapterId, boolean firstClick) {
        HashMap hashMap;
        Callable<Map<String, Serializable>> callable = this.extraParamsProvider;
        if (callable != null) {
            try {
                hashMap = new HashMap<>(callable.call());
            } catch (Exception e) {
                e.printStackTrace();
                hashMap = null;
            }
        } else {
            hashMap = null;
        }
        String bookId = this.bookId;
        Params params = new Params();
        if (hashMap != null) {
            // Caller parameters go in first, so the fixed keys below overwrite any with the same
            // name.
            params.putAll(hashMap);
        }
        params.put("detail_type", "item");
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("genre", BookCategory.COMIC.getValue());
        // click_type tells a first opening apart from a switch between chapters.
        params.put("click_type", firstClick ? "first_click" : "switch");
        ReportManager.reportEvent("go_detail", params);
    }

}
