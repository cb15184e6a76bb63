/*
 * Adds the line's book to the current user's bookshelf when the button is clicked. The request
 * carries a one-item list with a READ-kind draft, and results are observed on the main thread,
 * where ChapterEndAddShelfRunnable shows toasts and reports the event and AddShelfErrorConsumer
 * shows a failure toast.
 */
package app.reader.chapterend2;

import android.view.View;

import app.account.AccountManager2;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndAddShelfLine;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AddShelfClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        ChapterEndAddShelfLine line = this.line;
        BookShelfManager.getInstance()
            .addBookshelf(AccountManager2.getInstance().getUserIdString(),
                AppUtilsKt.listOf(new BookHistoryDraft(line.bookId, BookKind.READ)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ChapterEndAddShelfRunnable(line), AddShelfErrorConsumer.INSTANCE);
    }

    public final ChapterEndAddShelfLine line;

    public AddShelfClickListener(ChapterEndAddShelfLine line) {
        this.line = line;
    }
}
