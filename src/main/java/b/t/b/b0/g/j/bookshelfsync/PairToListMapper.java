/*
 * Unwraps a Pair to its first value cast to List, dropping the second; a first value that is not a
 * List throws ClassCastException.
 */
package b.t.b.b0.g.j.bookshelfsync;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;

public final class PairToListMapper<T, R> implements Function {
   public static final PairToListMapper INSTANCE = new PairToListMapper();

   @Override
   public Object apply(Object value) {
      Pair pair = (Pair)value;
      return (List)pair.getFirst();
   }
}
