/*
 * Fixed answers for SQLite compatibility: isUnsupported always reports false, and unsupportedExec
 * always throws UnsupportedOperationException without touching the database.
 */
package app.database.compat;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteCompat {
   public static boolean isUnsupported(SupportSQLiteDatabase database) {
      return false;
   }

   public static void unsupportedExec(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
      throw new UnsupportedOperationException();
   }
}
