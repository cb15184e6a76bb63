package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;

/**
 * Ends the Room database's transaction (the b method of the minified Room; the served RoomDatabase
 * runs it as endTransaction), then returns null. The given database is not used.
 */
public final class OpenDispatcher implements Function {
   public final RoomDatabase database;

   public OpenDispatcher(RoomDatabase database) {
      this.database = database;
   }

   @Override
   public Object apply(Object sqliteDatabase) {
      this.database.endTransaction();
      return null;
   }
}
