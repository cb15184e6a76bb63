/*
 * When this observer's onEmpty fires, it walks the given shelf positions and starts a catalog
 * download for each novel that is not already downloaded and whose stored record lacks the latest
 * catalog. Each download reports to a new CatalogUpdater, which marks the stored book after a
 * successful download.
 */
package app.bookshelf.list;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.pages.library.CatalogUpdater;
import app.player.callback.AppUtils;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import bookshelf.model.BookShelfItem;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

import java.util.List;

public final class PreloadCatalogTask extends FallbackObserver<String> {
  public final BookShelfListFragment fragment;
  public final Integer[] positions;
  public final List<BookShelfItem> books;

  @Override
  public void onEmpty() {
    Integer[] positionArray = this.positions;
    int index = 0;

    for(int count = positionArray.length; index < count; ++index) {
      int p = positionArray[index];
      // Positions at or past the list size are skipped. For example, with 3 books, position 3 is
      // ignored.
      if (this.books.size() > p) {
        BookBase book = this.books.get(p).book;
        if (book != null) {
          String bookId = book.bookId;
          String uid = AccountManager2.getInstance().getUserIdString();
          // The stored record is looked up under the current user's id. If there is no record,
          // hasLatestCatalog stays false and the preload is attempted.
          Book shelfBook = DBManager.Companion.queryBook(uid, bookId);
          boolean hasLatestCatalog = false;
          if (shelfBook != null) {
            hasLatestCatalog = shelfBook.hasLatestCatalog;
          }

          LogUtils2.i("BookDownload", "book shelf checkPreloadChapter " + "hasLatestCatalog=" + hasLatestCatalog);
          if (!hasLatestCatalog) {
            boolean isDownloaded = book.isDownloaded;
            int bookCategory = book.bookCategory;
            // only novels get their catalog preloaded
            if (bookCategory == BookCategory.NOVEL.getValue()) {
              // Books that isBookDownloaded reports as present are skipped. The item's own
              // isDownloaded flag is still passed along to the download call.
              if (!AppUtilsKt.isBookDownloaded(bookId, bookCategory)) {
                // Each qualifying book gets its own CatalogUpdater.
                AppUtils.downloadCatalog(ServiceLocator.getService(IBookDownload.class), bookId, isDownloaded, false,
                  new CatalogUpdater(), 4, null);
              }
            }
          }
        }
      }
    }

  }

    public PreloadCatalogTask(Integer[] positions, List<BookShelfItem> books, BookShelfListFragment fragment, String name) {
        super(name);
        this.positions = positions;
        this.books = books;
        this.fragment = fragment;
    }
}
