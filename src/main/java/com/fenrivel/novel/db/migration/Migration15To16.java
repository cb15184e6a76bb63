/*
 * Upgrades schema 15 to 16 by adding two nullable text columns to t_book and two columns to
 * t_book_progress.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration15To16 extends Migration {

    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：15-16");
        database.execSQL("ALTER TABLE t_book ADD COLUMN related_live_audio_ids TEXT");
        database.execSQL("ALTER TABLE t_book ADD COLUMN related_novel_id TEXT");

        database.execSQL("ALTER TABLE t_book_progress ADD COLUMN last_play_live_audio_id TEXT");
        // The only NOT NULL addition here, so it needs DEFAULT 0 for existing rows.
        database.execSQL("ALTER TABLE t_book_progress ADD COLUMN serial_count Integer NOT NULL DEFAULT 0");

    }
}
