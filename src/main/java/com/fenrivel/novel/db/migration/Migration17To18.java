/*
 * Upgrades schema 17 to 18 by adding a video position column to t_book_progress.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration17To18 extends Migration {

    public Migration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：17-18");
        // DEFAULT 0 is required for a NOT NULL column and sets existing rows to position 0.
        database.execSQL("ALTER TABLE t_book_progress ADD COLUMN video_position INTEGER NOT NULL DEFAULT 0");
    }
}
