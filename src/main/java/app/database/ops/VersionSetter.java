/*
 * Writes the stored schema version into the database passed to apply, which SQLite keeps as
 * user_version, and returns null.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionSetter implements Function {
   public final int version;

   public VersionSetter(int version) {
      this.version = version;
   }

   @Override
   public Object apply(Object database) {
      int version = this.version;
      ((SupportSQLiteDatabase) database).setVersion(version);
      return null;
   }
}
