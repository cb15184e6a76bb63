/*
 * Ignores its input and replaces it with a fresh fetch of the user's bookshelf, passing true to
 * fetchBookshelf and keeping only the list from each returned Pair.
 */
package b.t.b.b0.g.j.bookshelfsync;

import io.reactivex.functions.Function;

public final class FetchBookshelfMapper<T, R> implements Function {
   public final BookShelfManager manager;
   public final String userId;

   public FetchBookshelfMapper(BookShelfManager manager, String userId) {
      this.manager = manager;
      this.userId = userId;
   }

   @Override
   public Object apply(Object value) {
      BookShelfManager manager = this.manager;
      String userId = this.userId;
      return manager.fetchBookshelf(userId, true).map(PairToListMapper.INSTANCE);
   }
}
