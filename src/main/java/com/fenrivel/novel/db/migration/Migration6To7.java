/*
 * Upgrades schema 6 to 7 by adding a genre column to both t_book and t_book_progress.
 */
package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：6-7");
        // Both tables get the same NOT NULL genre column with DEFAULT 0, so existing rows read 0.
        database.execSQL("ALTER TABLE t_book ADD COLUMN genre Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE t_book_progress ADD COLUMN genre Integer NOT NULL DEFAULT 0");

    }
}
