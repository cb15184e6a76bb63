/*
 * Upgrades schema 9 to 10 by adding two columns to t_book.
 */
package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：9-10");
        database.execSQL("ALTER TABLE t_book ADD COLUMN last_chapter_index TEXT");
        // Existing rows get -1 instead of the 0 default used by the other added integer columns.
        database.execSQL("ALTER TABLE t_book ADD COLUMN novel_text_type Integer NOT NULL DEFAULT -1");
    }
}
