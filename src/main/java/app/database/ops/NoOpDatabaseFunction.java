/*
 * Shared function that ignores its argument and returns null; use INSTANCE rather than making new
 * ones.
 */
package app.database.ops;

import androidx.arch.core.util.Function;

public final class NoOpDatabaseFunction implements Function {
   public static final NoOpDatabaseFunction INSTANCE = new NoOpDatabaseFunction();

   @Override
   public Object apply(Object database) {
      return null;
   }
}
