package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Passes the given database to the Room database's a method, then returns null.
 */
public final class CreateDispatcher implements Function {
   public final RoomDatabase database;

   public CreateDispatcher(RoomDatabase database) {
      this.database = database;
   }

   @Override
   public Object apply(Object sqliteDatabase) {
      this.database.a((SupportSQLiteDatabase) sqliteDatabase);
      return null;
   }
}
