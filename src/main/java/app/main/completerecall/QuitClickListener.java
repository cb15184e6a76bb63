/*
 * Handles a tap on the dialog's close button. It reports a popup_click event with the book id,
 * popup type complete_recall and clicked content quit, then dismisses the dialog.
 * CompleteRecallDialog subscribes it behind a 500 ms throttle.
 */
package app.main.completerecall;

import analytics.event.Params;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

public final class QuitClickListener<T> implements Consumer<Object> {
    public final CompleteRecallDialog dialog;

    public QuitClickListener(CompleteRecallDialog completeRecallDialog) {
        this.dialog = completeRecallDialog;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String bookId = this.dialog.book.bookId;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("popup_type", "complete_recall");
        params.put("clicked_content", "quit");
        ReportManager.reportEvent("popup_click", params);
        this.dialog.dismiss();
    }
}
