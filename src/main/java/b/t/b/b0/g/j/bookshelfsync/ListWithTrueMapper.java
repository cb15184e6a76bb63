/*
 * Wraps a book list into a Pair with true as its second value, through one shared INSTANCE; the
 * list itself is passed on unchanged.
 */
package b.t.b.b0.g.j.bookshelfsync;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;

public final class ListWithTrueMapper<T, R> implements Function {
   public static final ListWithTrueMapper INSTANCE = new ListWithTrueMapper();

   @Override
   public Object apply(Object value) {
      List books = (List)value;
      return new Pair<>(books, true);
   }
}
