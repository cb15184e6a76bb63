/*
 * Asks the database passed to apply whether its current version is lower than the stored version,
 * and returns the answer as a Boolean.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpgradeCheck implements Function {
   public final int version;

   public UpgradeCheck(int version) {
      this.version = version;
   }

   @Override
   public Object apply(Object database) {
      int version = this.version;
      return ((SupportSQLiteDatabase) database).needUpgrade(version);
   }
}
