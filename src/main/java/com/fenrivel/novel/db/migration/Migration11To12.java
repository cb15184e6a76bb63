/*
 * Upgrades schema 11 to 12 by adding one text column to t_book.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration11To12 extends Migration {

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：11-12");
        // Nullable with no default, so existing rows read NULL.
        database.execSQL("ALTER TABLE t_book ADD COLUMN show_creation_status TEXT");
    }
}
