/*
 * Upgrades schema 16 to 17 by creating the chapter_end_pic table.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration16To17 extends Migration {

    public Migration16To17() {
        super(16, 17);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：16-17");
        // Keyed on chapter_id, so each chapter holds at most one picture row. Every column is NOT
        // NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `chapter_end_pic` (`chapter_id` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`chapter_id`))");
    }
}
