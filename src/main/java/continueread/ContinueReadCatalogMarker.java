/*
 * Download listener that, when a book's download succeeds, marks the current user's stored Book as
 * having its latest catalog. Errors are only null-checked and otherwise ignored.
 */
package continueread;

import app.account.AccountManager2;
import app.book.db.Book;
import app.reader.download.DownloadListener;

import com.fenrivel.novel.db.DBManager;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadCatalogMarker implements DownloadListener {

    @Override
    public void onSuccess(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");


        AccountManager2 accountManager2=  AccountManager2.INSTANCE;
        String userIdStr = AccountManager2.getInstance().getUserIdString();
        DBManager.Companion companion = DBManager.Companion;

        Book book = companion.queryBook(userIdStr, bookId);
        // It writes back only when the book exists and the flag is still false, so a repeated
        // success does no second insert.
        if (book != null && !book.hasLatestCatalog) {
            book.hasLatestCatalog = true;
            companion.insertBooks(userIdStr, book);
        }
    }

    @Override
    public void onError(String bookId, Throwable error) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
    }
}
