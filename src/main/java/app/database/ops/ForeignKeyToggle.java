/*
 * Turns SQLite foreign-key enforcement on or off, as the stored flag says, on the database given
 * to apply, and returns null.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyToggle implements Function {
   public final boolean enabled;

   public ForeignKeyToggle(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public Object apply(Object database) {
      boolean enabled = this.enabled;
      ((SupportSQLiteDatabase) database).setForeignKeyConstraintsEnabled(enabled);
      return null;
   }
}
