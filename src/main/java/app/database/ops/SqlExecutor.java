/*
 * Runs one stored SQL statement without bind arguments on the database passed to apply and returns
 * null.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlExecutor implements Function {
   public final String sql;

   public SqlExecutor(String sql) {
      this.sql = sql;
   }

   @Override
   public Object apply(Object database) {
      String sql = this.sql;
      ((SupportSQLiteDatabase) database).execSQL(sql);
      return null;
   }
}
