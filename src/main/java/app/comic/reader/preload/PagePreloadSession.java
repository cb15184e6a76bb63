/*
 * Tracks one book's preload session. It keeps the book id and a ReadProgress record built from the
 * start time, and owns a listener that hands each success to a private single-thread executor as a
 * LoadTimeReportTask. ReportLoadFailRunnable later clears the record and removes the listener from
 * PagePreloader.listeners.
 */
package app.comic.reader.preload;

import app.comic.model.ReadProgress;
import app.image.AppLog2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class PagePreloadSession {
    /**
     * There is one worker thread, so report tasks run one at a time in the order successes arrive.
     */
    public final ExecutorService executor;
    public final PagePreloader.PreloadListener listener;

    /**
     * ReportLoadFailRunnable sets this to null once it runs, so anything that reads it later must
     * handle null.
     */
    public ReadProgress monitorPageData;

    public final String bookId;
    public boolean reported;

    public PagePreloadSession(String bookId, long startTime) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.monitorPageData = new ReadProgress(bookId, startTime);
        this.executor = Executors.newSingleThreadExecutor();
        this.listener = new PagePreloader.PreloadListener() {
            @Override
            public void onSuccess(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                AppLog2.infoLogAlt("PreloadReporter", "preload success,url = " + url);
                PagePreloadSession pagePreloadSession = PagePreloadSession.this;
                Objects.requireNonNull(pagePreloadSession);
                Intrinsics.checkNotNullParameter(url, "url");
                // Reporting runs on the session's own thread, not on the thread that delivered the
                // callback.
                pagePreloadSession.executor.execute(new LoadTimeReportTask(pagePreloadSession, url));
            }

            @Override
            public void onFailure(String url) {
                Intrinsics.checkNotNullParameter(url, "url");

            }
        };
    }


}
