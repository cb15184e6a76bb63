/*
 * Handles a tap on the guide's close control. It reports a "popup_click" event with "close" as the
 * clicked content, the stay time and, when present, the book id, then closes the guide through the
 * callback. No bookshelf request is made on this path.
 */
package app.reader.bookshelfguide;

import android.view.View;
import analytics.event.Params;
import app.report2.ReportManager;

public final class CloseClickListener implements View.OnClickListener {
    public final long stayTime;
    public final ExitRecommendHelper helper;
    public final ExitRecommendHelper.CloseCallback callback;

    public CloseClickListener(long stayTime, ExitRecommendHelper helper, ExitRecommendHelper.CloseCallback closeCallback) {
        this.stayTime = stayTime;
        this.helper = helper;
        this.callback = closeCallback;
    }

    @Override
    public void onClick(View view) {
        long stayTime = this.stayTime;
        String bookId = this.helper.bookId;
        String clickedContent = "close";
        Params params = new Params();
        params.put("popup_type", "reader_add_bookshelf_guide");
        params.put("book_stay_time", stayTime);
        params.put("clicked_content", clickedContent);
        // A null book id is left out of the event rather than sent.
        if (bookId != null) {
            params.put("book_id", bookId);
        }
        ReportManager.reportEvent("popup_click", params);
        this.callback.onClose();
    }
}
