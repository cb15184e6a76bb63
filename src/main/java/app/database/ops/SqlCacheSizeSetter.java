/*
 * Sets how many prepared SQL statements the database passed to apply may cache, using the stored
 * size, and returns null.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlCacheSizeSetter implements Function {
   public final int cacheSize;

   public SqlCacheSizeSetter(int cacheSize) {
      this.cacheSize = cacheSize;
   }

   @Override
   public Object apply(Object database) {
      int cacheSize = this.cacheSize;
      ((SupportSQLiteDatabase) database).setMaxSqlCacheSize(cacheSize);
      return null;
   }
}
