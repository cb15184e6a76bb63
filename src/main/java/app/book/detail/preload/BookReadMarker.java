/*
 * Download listener that, on success, looks up the current user's stored book and, if its
 * latest-catalog flag is unset, sets the flag and writes the book back. Errors are ignored and
 * leave the database unchanged.
 */
package app.book.detail.preload;

import app.account.AccountManager2;
import app.book.db.Book;
import app.reader.download.DownloadListener;

import com.fenrivel.novel.db.DBManager;

public final class BookReadMarker implements DownloadListener {

  @Override
  public void onSuccess(String bookId) {
    String uid = AccountManager2.getInstance().getUserIdString();
    DBManager.Companion dbManager = DBManager.Companion;
    Book book = dbManager.queryBook(uid, bookId);
    // A missing book is skipped, and an already-marked book is not rewritten.
    if (book != null && !book.hasLatestCatalog) {
      book.hasLatestCatalog = true;
      dbManager.insertBooks(uid, book);
    }
  }

  @Override
  public void onError(String bookId, Throwable t) {
  }
}
