/*
 * Handles a tap on the reader menu's add-to-bookshelf button. It hides the button and its tip,
 * then, when a book id exists, asks BookShelfManager to add that book for the current user.
 * Success is delivered on the main thread to AddBookshelfAction and failure to
 * AddBookshelfErrorConsumer, which receives the tapped view.
 */
package app.reader.menu.download;

import android.view.View;

import analytics.event.Params;
import app.account.AccountManager2;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AddBookshelfClickListener implements View.OnClickListener {
    public final ReaderMenuDialog dialog;

    public AddBookshelfClickListener(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Hiding happens before the null check, so with a null book id the button and tip
        // disappear but no request is sent.
        v.setVisibility(View.GONE);
        ReaderMenuDialog dialog = this.dialog;
        View tipView = dialog.bookshelfTipView;
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }

        // Queued messages with code 1001 are dropped from the dialog's hide handler before the
        // request starts.
        dialog.hideHandler.removeMessages(1001);
        String bookId = this.dialog.getBookId();
        if (bookId != null) {
            ReaderMenuDialog menuDialog = this.dialog;
            // click_reader is reported only when the current page is a BookDetailPageLineModel,
            // and it is sent before the add request, whatever its outcome.
            if (menuDialog.readerClient.pageManager.getCurrentPage() instanceof BookDetailPageLineModel) {
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("clicked_content", "add_bookshelf");
                params.put("genre", BookCategory.NOVEL.getValue());
                params.put("is_new_detail_page", 1);
                ReportManager.onReport("click_reader", params);
            }

            BookShelfManager shelfInstance = BookShelfManager.INSTANCE;
            BookShelfManager shelfManager = BookShelfManager.getInstance();
            AccountManager2 accountInstance = AccountManager2.INSTANCE;

            // The request carries a one-element list holding a READ draft; observeOn moves both
            // callbacks to the main thread, where they change views.
            shelfManager.addToBookshelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(new BookHistoryDraft(bookId, BookKind.READ)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddBookshelfAction(menuDialog), new AddBookshelfErrorConsumer(v));
        }
    }
}
