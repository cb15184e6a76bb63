/*
 * Sets the database page size in bytes on the database passed to apply, then returns null, since
 * setPageSize reports nothing.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeSetter implements Function {
   public final long pageSize;

   public PageSizeSetter(long pageSize) {
      this.pageSize = pageSize;
   }

   @Override
   public Object apply(Object database) {
      long pageSize = this.pageSize;
      ((SupportSQLiteDatabase) database).setPageSize(pageSize);
      return null;
   }
}
