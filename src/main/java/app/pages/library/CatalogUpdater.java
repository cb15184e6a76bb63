/*
 * Download listener that, on success, marks the current user's stored book as having the latest
 * catalog and saves it. Errors change nothing.
 */
package app.pages.library;

import app.account.AccountManager2;
import app.book.db.Book;
import app.reader.download.DownloadListener;

import com.fenrivel.novel.db.DBManager;

/**
 * Catalog updater used to listen chapter download result.
 */
public final class CatalogUpdater implements DownloadListener {
  @Override
  public void onSuccess(String bookId) {
    String userId = AccountManager2.getInstance().getUserIdString();
    Book book = DBManager.Companion.queryBook(userId, bookId);
    // The record is written only when it exists and is not yet marked, so repeated successes do
    // not rewrite it.
    if (book != null && !book.hasLatestCatalog) {
      book.hasLatestCatalog = true;
      DBManager.Companion.insertBooks(userId, book);
    }
  }

  @Override
  public void onError(String bookId, Throwable t) {
  }
}
