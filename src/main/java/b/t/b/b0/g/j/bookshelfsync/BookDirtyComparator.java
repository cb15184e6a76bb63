/*
 * Sorts Bookshelf records by updateTime through one shared INSTANCE; both arguments are cast, so
 * any other element type throws ClassCastException.
 */
package b.t.b.b0.g.j.bookshelfsync;

import app.book.db.Bookshelf;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class BookDirtyComparator<T> implements Comparator {
   public static final BookDirtyComparator INSTANCE = new BookDirtyComparator();

   // Orders entries by update time, oldest first.
   @Override
   public int compare(Object first, Object second) {
      Bookshelf firstBook = (Bookshelf)first;
      Bookshelf secondBook = (Bookshelf)second;
      long firstTime = firstBook.updateTime;
      long secondTime = secondBook.updateTime;
      // Intrinsics.compare gives -1, 0 or 1 without subtracting, e.g. times 100 and 250 give -1.
      return Intrinsics.compare(firstTime, secondTime);
   }
}
