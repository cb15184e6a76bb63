/*
 * Base class for migrations that log their name before running. Subclasses put their SQL in
 * applyMigration, and migrate logs and then delegates to it.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bytedance.common.utility.Logger;

public abstract class ComicDBMigration extends Migration {

    /**
     * Appears only in log lines, to show which step ran or failed.
     */
    public final String migrationName;
    public final String logTag = "ComicDBMigration";

    public ComicDBMigration(String name, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.migrationName = name;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Logger.d(logTag, "migration " + migrationName + " executed!");
        // Any Throwable from applyMigration is logged and rethrown, so Room does not record the
        // step as done.
        try {
            applyMigration(database);
        } catch (Throwable e) {
            Logger.d(logTag, "migration " + migrationName + " executed error");
            Logger.d(logTag, "migration " + migrationName + " executed " + e.getMessage());
            throw e;
        }

    }

    /**
     * Receives the database Room is upgrading from startVersion to endVersion. Any exception
     * thrown here aborts the upgrade.
     */
    public abstract void applyMigration(SupportSQLiteDatabase database);
}
