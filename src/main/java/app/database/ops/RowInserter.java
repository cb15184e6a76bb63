/*
 * Inserts one row of ContentValues into the stored table on the database passed to apply, under
 * the stored conflict algorithm, and returns the new row ID boxed as a Long.
 */
package app.database.ops;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RowInserter implements Function {
   /**
    * One of the SQLiteDatabase CONFLICT_ constants, deciding what happens when the insert breaks a
    * constraint.
    */
   public final int conflictAlgorithm;
   public final String table;
   public final ContentValues values;

   public RowInserter(String table, int conflictAlgorithm, ContentValues values) {
      this.table = table;
      this.conflictAlgorithm = conflictAlgorithm;
      this.values = values;
   }

   @Override
   public Object apply(Object database) {
      String table = this.table;
      int conflictAlgorithm = this.conflictAlgorithm;
      ContentValues values = this.values;
      return ((SupportSQLiteDatabase) database).insert(table, conflictAlgorithm, values);
   }
}
