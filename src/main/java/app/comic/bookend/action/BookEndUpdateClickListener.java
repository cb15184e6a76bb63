package app.comic.bookend.action;

import android.view.View;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.history.draft.BookHistoryDraft;
import app.settings.ssconfig.AppUtilsKt;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import com.fenrivel.novel.feature.comic.R;
import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The book-end page's update-alerts button (ongoing comics): switches the book's update push on
 * or off. The button is not clickable while the request runs; turning alerts on also puts the
 * book on the current user's shelf.
 */
public final class BookEndUpdateClickListener implements View.OnClickListener {
    public final AbsComicBookEndLayout layout;
    public final Book book;
    public final BookHistoryDraft draft;

    public BookEndUpdateClickListener(AbsComicBookEndLayout layout, Book book, BookHistoryDraft draft) {
        this.layout = layout;
        this.book = book;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        final boolean on = !layout.alertsEnabled;
        layout.findCachedView(R.id.layoutUpdateAlerts).setClickable(false);
        layout.subscriptionManager.setSpecialPush2(layout.bookId, on)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ClickableAlertRunnable(layout))
                .subscribe(response -> {
                    layout.updateAlertIcon(on);
                    AbsComicBookEndLayout.reportRemindSwitch(layout, book, on);
                }, ErrorIgnoringConsumer.INSTANCE);
        if (on) {
            BookShelfManager.getInstance()
                    .addToBookshelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(draft))
                    .subscribe(() -> { }, ErrorIgnoringConsumer.INSTANCE);
        }
    }
}
