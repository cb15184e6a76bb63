package app.database.migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Neither argument is ever read, so a null spec or database is accepted.
 */
public final class AutoMigrationHelper {
   // Default behaviour: nothing to do after the migration.
   public static void applySpec(AutoMigrationSpec spec, SupportSQLiteDatabase database) {
   }
}
