/*
 * Loads one shelf entry for the signed-in user as a Single of BookShelfModel. On subscribe it
 * reads the current user id, finds the bookshelf item for the book id and kind in that user's book
 * DAO, and reads the saved reading progress from ReadProgressRepository storage. The manager then
 * merges item and progress into the emitted model.
 */
package b.t.b.b0.g.j.bookshelfsync;

import app.account.AccountManager2;
import app.book.db.BookProgress;
import app.book.history.entity.BookshelfItem;
import app.book.model.BookKind;
import bookshelf.model.BookShelfModel;
import app.progress2.ReadProgressRepository;
import com.fenrivel.novel.db.DBManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.NoSuchElementException;

public final class BookshelfLoader<T> implements SingleOnSubscribe<BookShelfModel> {
   public final String bookId;
   public final BookKind bookKind;
   public final BookShelfManager manager;

   public BookshelfLoader(String bookId, BookKind bookKind, BookShelfManager manager) {
      this.bookId = bookId;
      this.bookKind = bookKind;
      this.manager = manager;
   }

   @Override
   public final void subscribe(SingleEmitter<BookShelfModel> emitter) {
      DBManager.Companion dbCompanion = DBManager.Companion;
      AccountManager2 accountManager = AccountManager2.INSTANCE;
      // The user id is read at subscribe time, not at construction, so each subscription queries
      // whichever user is signed in then.
      String userId = AccountManager2.getInstance().getUserIdString();
      String bookId = this.bookId;
      BookKind bookKind = this.bookKind;
      BookshelfItem item = dbCompanion.bookDaoFor(userId).findBookshelfItem(bookId, bookKind);
      ReadProgressRepository progressRepository = ReadProgressRepository.INSTANCE;
      // Progress is looked up by book id and kind only, and it is read before the item is checked.
      BookProgress progress = ReadProgressRepository.getStorage().getProgress(this.bookId, this.bookKind);
      // When no shelf entry exists, an error is signalled.
      if (item != null) {
         BookShelfModel model = this.manager.toModel(item, progress);
         emitter.onSuccess(model);
      } else {
         // The message carries the book id, e.g. "No bookshelf item for 42".
         emitter.onError(new NoSuchElementException("No bookshelf item for " + bookId));
      }

   }
}
