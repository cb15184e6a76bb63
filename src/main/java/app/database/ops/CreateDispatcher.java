package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;

/**
 * Begins a transaction on the Room database (the a method of the minified Room; the served
 * RoomDatabase runs it as beginTransaction), then returns null. The given database is not used.
 */
public final class CreateDispatcher implements Function {
   public final RoomDatabase database;

   public CreateDispatcher(RoomDatabase database) {
      this.database = database;
   }

   @Override
   public Object apply(Object sqliteDatabase) {
      this.database.beginTransaction();
      return null;
   }
}
