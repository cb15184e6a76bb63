/*
 * Measures how long the first and fifth pages of a chapter took to show, and reports each time as
 * a "load_element_success" event. It reads the ReadProgress in the session's monitorPageData,
 * which PreloadMonitorTask fills: title holds the chapter id, and cover and author hold the
 * descriptions of the first and fifth pages. Each field is cleared once it is reported. So each
 * page is reported at most once per fill, whether by this task or by the disk-cache check in
 * PreloadMonitorTask.
 */
package app.comic.reader.preload;

import android.os.SystemClock;

import analytics.event.Params;
import app.comic.model.ReadProgress;
import app.report2.ReportManager;

import java.util.Objects;

public final class LoadTimeReportTask implements Runnable {
    public final PagePreloadSession session;
    public final String chapterId;

    public LoadTimeReportTask(PagePreloadSession session, String chapterId) {
        this.session = session;
        this.chapterId = chapterId;
    }

    @Override
    public final void run() {
        ReadProgress monitorPageData = session.monitorPageData;
        if (monitorPageData != null) {
            // A readTime of zero or less means no start time was recorded, so nothing is measured
            // or reported.
            if (monitorPageData.readTime <= 0L) {
                return;
            }
            // This is the time since readTime on the elapsed-realtime clock, so readTime must come
            // from the same clock. For example, a readTime of 10000 read at 10450 gives a
            // load_time of 450 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime() - monitorPageData.readTime;
            String cover = monitorPageData.cover;
            // The first page is reported only when the stored cover string equals the value this
            // task was built with.
            if (cover != null && cover.length() != 0 && Objects.equals(monitorPageData.cover, chapterId)) {
                String bookId = monitorPageData.bookId;
                String title = monitorPageData.title;
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("group_id", title);
                params.put("load_time", elapsedRealtime);
                params.put("pic_order", "first");
                ReportManager.report("load_element_success", params);
                // Clearing cover makes a second run with the same value report nothing for the
                // first page.
                monitorPageData.cover = null;
            }
            String author = monitorPageData.author;
            if (author != null && author.length() != 0 && Objects.equals(monitorPageData.author, chapterId)) {
                String bookId = monitorPageData.bookId;
                String title = monitorPageData.title;
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("group_id", title);
                params.put("load_time", elapsedRealtime);
                params.put("pic_order", "fifth");
                ReportManager.report("load_element_success", params);
                monitorPageData.author = null;
            }
        }
    }
}
