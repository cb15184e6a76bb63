/*
 * Holds one SQL statement with its bind arguments and executes it on the database passed to apply;
 * apply returns null, so callers get no result rows or counts.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlWithArgs implements Function {
   public final Object[] bindArgs;
   public final String sql;

   public ExecSqlWithArgs(String sql, Object[] bindArgs) {
      this.sql = sql;
      this.bindArgs = bindArgs;
   }

   @Override
   public Object apply(Object database) {
      String sql = this.sql;
      Object[] bindArgs = this.bindArgs;
      ((SupportSQLiteDatabase) database).execSQL(sql, bindArgs);
      return null;
   }
}
