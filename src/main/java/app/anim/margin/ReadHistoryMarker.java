package app.anim.margin;

import app.account.AccountManager;
import app.reader.download.DownloadListener;
import app.book.db.Book;
import com.fenrivel.novel.db.DBManager;

/**
 * On success, marks the stored book of the current user as having the latest catalog.
 */
public final class ReadHistoryMarker implements DownloadListener {
    /**
     * Only flips the flag: a missing book or one already marked is left alone, so repeated
     * successes write nothing.
     */
    @Override
    public void onSuccess(String bookId) {
        AccountManager accountManager = AccountManager.INSTANCE;
        String uid = AccountManager.getInstance().getUserIdString();
        DBManager.Companion db = DBManager.Companion;
        Book book = db.queryBook(uid, bookId);
        if (book != null && !book.hasLatestCatalog) {
            book.hasLatestCatalog = true;
            db.insertBooks(uid, book);
        }
    }

    @Override
    public void onError(String bookId, Throwable e) {
        // Nothing to do on failure.
    }
}
