/*
 * Handles a tap on the guide's add-to-bookshelf button. It reports a "popup_click" event with the
 * stay time and, when known, the book id, then asks the bookshelf manager to add the book for the
 * current user. The result is observed on the main thread, where AddBookshelfAction handles
 * success and AddBookshelfErrorConsumer handles failure, and each of them closes the guide.
 */
package app.reader.bookshelfguide;

import android.view.View;
import analytics.event.Params;
import app.report2.ReportManager;
import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.settings.ssconfig.AppUtilsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AddBookshelfClickListener implements View.OnClickListener {
    /**
     * The stay time is fixed when the listener is built and is reported as given, not measured at
     * click time.
     */
    public final long stayTime;
    public final ExitRecommendHelper helper;
    public final ExitRecommendHelper.CloseCallback callback;

    public AddBookshelfClickListener(long stayTime, ExitRecommendHelper exitRecommendHelper, ExitRecommendHelper.CloseCallback closeCallback) {
        this.stayTime = stayTime;
        this.helper = exitRecommendHelper;
        this.callback = closeCallback;
    }

    @Override
    public void onClick(View view) {
        long stayTime = this.stayTime;
        String bookId = this.helper.bookId;
        String clickedContent = "add_bookshelf";
        Params params = new Params();
        params.put("popup_type", "reader_add_bookshelf_guide");
        params.put("book_stay_time", stayTime);
        params.put("clicked_content", clickedContent);
        // A null book id is left out of the event, but the shelf request below still passes the
        // helper's id.
        if (bookId != null) {
            params.put("book_id", bookId);
        }
        ReportManager.reportEvent("popup_click", params);
        BookShelfManager instance = BookShelfManager.instance;
        // The guide is closed by the success or error handler once the request finishes
        BookShelfManager.getShelfManager().addBooksToShelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(new BookHistoryDraft(this.helper.bookId, BookKind.READ)))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AddBookshelfAction(this.helper, this.callback), new AddBookshelfErrorConsumer<>(this.callback));
    }
}
