package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Passes the given database to the Room database's b method, then returns null.
 */
public final class OpenDispatcher implements Function {
   public final RoomDatabase database;

   public OpenDispatcher(RoomDatabase database) {
      this.database = database;
   }

   @Override
   public Object apply(Object sqliteDatabase) {
      this.database.b((SupportSQLiteDatabase) sqliteDatabase);
      return null;
   }
}
