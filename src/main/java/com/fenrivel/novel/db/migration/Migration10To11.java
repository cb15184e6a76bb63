/*
 * Upgrades schema 10 to 11 by adding the add_status column to t_bookshelf.
 */
package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public class Migration10To11 extends Migration {

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：10-11");
        // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
        // required and fills existing rows.
        database.execSQL("ALTER TABLE t_bookshelf ADD COLUMN add_status Integer NOT NULL DEFAULT 0");
    }
}
