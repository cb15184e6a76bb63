/*
 * Scheduled when the controller starts. It marks the current user's stored book as having seen its
 * latest serial count and clears its new-catalog flag. It then pushes a READ key for the book onto
 * the bookshelf sync subject.
 */
package app.comic.reader.logic;

import app.account.AccountManager2;
import app.rx.main.FallbackObserver;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.db.Book;
import app.book.history.draft.BookKey;

import com.fenrivel.novel.db.DBManager;

public final class UpdateBookShelfOrderTask extends FallbackObserver<String> {

    public final String bookId;

    public UpdateBookShelfOrderTask(String bookId) {
        super("comic-updateBookShelfOrder");
        this.bookId = bookId;
    }

    @Override
    public void onEmpty() {
        String userIdString = AccountManager2.getInstance().getUserIdString();
        Book book = DBManager.Companion.queryBook(userIdString, this.bookId);
        // A book missing from the local database is not written, but the sync key is still sent.
        if (book != null) {
            // If serialCount is 42, lastSerialCount also becomes 42, so the two counts match after
            // the write.
            book.lastSerialCount = book.serialCount;
            book.hasLatestCatalog = false;
            DBManager.Companion.insertBooks(userIdString, book);
        }
        BookShelfManager.getSyncSubject().n(new BookKey(this.bookId, BookKind.READ));
    }
}
