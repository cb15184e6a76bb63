/*
 * In onEmpty, looks up the current user's local copy of the book and marks it as caught up by
 * copying serialCount into lastSerialCount, clearing hasLatestCatalog and saving it back. It then
 * submits a READ-kind key for the book to the bookshelf syncer.
 */
package reader.controller;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.rx.main.FallbackObserver;
import com.fenrivel.novel.db.DBManager;

public final class MarkBookReadTask
extends FallbackObserver<String> {
    public final String bookId;

    public MarkBookReadTask(String bookId, String category) {
        super(category);
        this.bookId = bookId;
    }

    @Override
    public void onEmpty() {
        AccountManager2 instance = AccountManager2.INSTANCE;
        String string2 = AccountManager2.getInstance().getUserIdString();
        DBManager.Companion companion = DBManager.Companion;
        Book book = companion.queryBook(string2, this.bookId);
        if (book != null) {
            book.lastSerialCount = book.serialCount;
            book.hasLatestCatalog = false;
            companion.insertBooks(string2, book);
        }
        // The sync is submitted even when no local book was found.
        BookShelfManager.getSyncer().submit(new BookKey(this.bookId, BookKind.READ));
    }
}
