/*
 * Copies the local shelf of one user id onto another user on the server. On subscribe it logs both
 * ids and walks the bookshelf rows stored under fromUserId. Each row whose addStatus is 1 becomes
 * a BookHistoryDraft with only id and type set. It then syncs those drafts for userId and emits
 * the draft list.
 */
package b.t.b.b0.g.j.bookshelfsync;

import app.image.LogUtils2;
import app.book.db.Bookshelf;
import app.book.history.draft.BookHistoryDraft;
import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UploadOffBookshelfEmitter<T> implements SingleOnSubscribe {
   public final String userId;
   public final String fromUserId;
   public final BookShelfManager manager;

   public UploadOffBookshelfEmitter(String userId, String fromUserId, BookShelfManager manager) {
      this.userId = userId;
      this.fromUserId = fromUserId;
      this.manager = manager;
   }

   @Override
   public final void subscribe(SingleEmitter emitter) {
      ArrayList drafts = new ArrayList();
      StringBuilder message = new StringBuilder("uploadOffBookshelfData-> userId:");
      message.append(this.userId);
      message.append(" fromUserId=");
      message.append(this.fromUserId);
      LogUtils2.infoLog("OfflineBookshelf", message.toString());
      StringBuilder bookIds = new StringBuilder();
      DBManager.Companion dbCompanion = DBManager.Companion;
      Iterator iterator = dbCompanion.queryBookshelves(this.fromUserId).iterator();

      while(iterator.hasNext()) {
         Bookshelf bookshelf = (Bookshelf)iterator.next();
         // Only rows with addStatus 1 are uploaded; any other status is skipped and left out of
         // the emitted list.
         if (bookshelf.addStatus == 1) {
            BookHistoryDraft draft = new BookHistoryDraft(bookshelf.bookId, bookshelf.bookType, null, null);
            drafts.add(draft);
            // Each id is followed by a comma, so ids 7 and 9 log as "7,9,".
            bookIds.append(bookshelf.bookId + ",");
         }
      }

      LogUtils2.infoLog("OfflineBookshelf", "uploadOffBookshelfData-> start sync book to service:" + bookIds);
      // An empty draft list skips the sync call and still emits the empty list.
      if (!drafts.isEmpty()) {
         // blockingAwait holds the subscribing thread until the sync ends and rethrows a failure,
         // which SingleCreate turns into onError, so onSuccess follows only a successful sync.
         this.manager.syncBooks(this.userId, drafts).blockingAwait();
      }

      emitter.onSuccess(drafts);
   }
}
