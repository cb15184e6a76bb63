/*
 * Sends the load-failure analytics event for a PagePreloadSession and then ends its monitoring. It
 * clears the session's ReadProgress and unregisters the session listener from
 * PagePreloader.listeners.
 */
package app.comic.reader.preload;

import android.os.SystemClock;

import analytics.event.Params;
import app.comic.model.ReadProgress;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReportLoadFailRunnable implements Runnable {

    public final PagePreloadSession session;

    public ReportLoadFailRunnable(PagePreloadSession pagePreloadSession) {
        this.session = pagePreloadSession;
    }

    @Override
    public final void run() {
        ReadProgress publisher = this.session.monitorPageData;
        // After a first run the record is null, so a second run reports nothing and only repeats
        // the cleanup.
        if (publisher != null) {
            // readTime must come from the elapsedRealtime clock: for example, readTime 10000 and a
            // current time of 12500 give a load_time of 2500 ms.
            long loadTime = SystemClock.elapsedRealtime() - publisher.readTime;
            // A set cover reports pic_order first; otherwise a set author reports fifth, and with
            // neither no event is sent. group_id is taken from the title field.
            if (publisher.cover != null) {
                String bookId = publisher.bookId;
                String genreId = publisher.title;
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter("first", "pic_order");
                Params paramsOf = new Params();
                paramsOf.put("book_id", bookId);
                paramsOf.put("group_id", genreId);
                paramsOf.put("load_time", loadTime);
                paramsOf.put("pic_order", "first");
                ReportManager.reportEvent("load_element_fail", paramsOf);
            } else if (publisher.author != null) {
                String bookId = publisher.bookId;
                String genreId2 = publisher.title;
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter("fifth", "pic_order");
                Params paramsOf2 = new Params();
                paramsOf2.put("book_id", bookId);
                paramsOf2.put("group_id", genreId2);
                paramsOf2.put("load_time", loadTime);
                paramsOf2.put("pic_order", "fifth");
                ReportManager.reportEvent("load_element_fail", paramsOf2);
            }
        }
        // Cleanup runs whether or not an event was sent.
        PagePreloadSession pagePreloadSession = this.session;
        pagePreloadSession.monitorPageData = null;
        PagePreloader pagePreloader = PagePreloader.instance;
        PagePreloader.PreloadListener listener = pagePreloadSession.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        PagePreloader.listeners.remove(listener);
    }
}
