/*
 * Maps a fetched book list to a Single of whether it is empty. On an empty list it first tells the
 * manager that this user's bookshelf is empty.
 */
package b.t.b.b0.g.j.bookshelfsync;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class BookshelfEmptyCheck<T, R> implements Function {
   public final BookShelfManager manager;
   public final String userId;

   public BookshelfEmptyCheck(BookShelfManager manager, String userId) {
      this.manager = manager;
      this.userId = userId;
   }

   @Override
   public Object apply(Object value) {
      List books = (List)value;
      Single result;
      if (books.isEmpty()) {
         // This call runs inside apply, once for each emitted empty list, before true is returned.
         this.manager.onEmptyBookshelf(this.userId);
         result = Single.just(true);
      } else {
         result = Single.just(false);
      }

      return result;
   }
}
