package app.comic.bookend.action;

import android.view.View;

import analytics.event.Params;
import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookCategory;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The book-end page's add-to-library button (finished comics): adds the book to the current
 * user's shelf, then queries the shelf again so the button hides once the book is on it.
 */
public final class AddShelfClickListener implements View.OnClickListener {
    public final BookHistoryDraft draft;
    public final AbsComicBookEndLayout layout;

    public AddShelfClickListener(BookHistoryDraft draft, AbsComicBookEndLayout layout) {
        this.draft = draft;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        Params params = new Params();
        params.put("book_id", layout.bookId);
        params.put("position", "reader_end");
        params.put("genre", BookCategory.COMIC.getValue());
        ReportManager.reportEvent("add_bookshelf", params);
        BookShelfManager.getInstance()
                .addToBookshelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(draft))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(layout::observeAddLibraryState, ErrorIgnoringConsumer.INSTANCE);
    }
}
