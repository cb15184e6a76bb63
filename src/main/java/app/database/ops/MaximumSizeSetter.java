/*
 * Requests a maximum database size in bytes on the database given to apply and returns the size
 * the database actually set, boxed as a Long.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaximumSizeSetter implements Function {
   public final long maximumSize;

   public MaximumSizeSetter(long maximumSize) {
      this.maximumSize = maximumSize;
   }

   @Override
   public Object apply(Object database) {
      long maximumSize = this.maximumSize;
      return ((SupportSQLiteDatabase) database).setMaximumSize(maximumSize);
   }
}
