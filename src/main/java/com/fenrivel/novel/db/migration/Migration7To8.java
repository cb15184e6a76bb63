/*
 * Upgrades schema 7 to 8 by adding four nullable text columns to t_book.
 */
package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：7-8");
        // SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
        // Existing rows read NULL in all four.
        database.execSQL("ALTER TABLE t_book ADD COLUMN comic_show_type TEXT");
        database.execSQL("ALTER TABLE t_book ADD COLUMN publish_frequency TEXT");
        database.execSQL("ALTER TABLE t_book ADD COLUMN last_publish_time TEXT");
        database.execSQL("ALTER TABLE t_book ADD COLUMN last_chapter_first_pass_time TEXT");

    }
}
