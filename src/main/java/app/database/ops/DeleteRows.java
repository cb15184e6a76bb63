/*
 * Captures a table, a WHERE clause and bind arguments, then runs the delete on whatever
 * SupportSQLiteDatabase is passed to apply and returns the affected-row count boxed as an Integer.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeleteRows implements Function {
   public final String table;
   public final Object[] whereArgs;
   public final String whereClause;

   public DeleteRows(String table, String whereClause, Object[] whereArgs) {
      this.table = table;
      this.whereClause = whereClause;
      this.whereArgs = whereArgs;
   }

   @Override
   public Object apply(Object database) {
      String table = this.table;
      String whereClause = this.whereClause;
      Object[] whereArgs = this.whereArgs;
      // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
      return ((SupportSQLiteDatabase) database).delete(table, whereClause, whereArgs);
   }
}
