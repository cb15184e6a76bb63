/*
 * Updates the rows of the stored table that match the WHERE clause and its bind arguments, writing
 * the stored ContentValues under the stored conflict algorithm, on the database passed to apply.
 */
package app.database.ops;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpdateRows implements Function {
   public final int conflictAlgorithm;
   public final String table;
   public final ContentValues values;
   public final Object[] whereArgs;
   public final String whereClause;

   public UpdateRows(
      String table,
      int conflictAlgorithm,
      ContentValues values,
      String whereClause,
      Object[] whereArgs
   ) {
      this.table = table;
      this.conflictAlgorithm = conflictAlgorithm;
      this.values = values;
      this.whereClause = whereClause;
      this.whereArgs = whereArgs;
   }

   @Override
   public Object apply(Object database) {
      String table = this.table;
      int conflictAlgorithm = this.conflictAlgorithm;
      ContentValues values = this.values;
      String whereClause = this.whereClause;
      Object[] whereArgs = this.whereArgs;
      // Returns the number of rows changed, boxed as an Integer; the cast throws
      // ClassCastException if the argument is not a SupportSQLiteDatabase.
      return ((SupportSQLiteDatabase) database).update(table, conflictAlgorithm, values, whereClause, whereArgs);
   }
}
