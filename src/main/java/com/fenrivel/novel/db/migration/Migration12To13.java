/*
 * Upgrades schema 12 to 13. It rebuilds t_book_history with a primary key on (book_id, book_type),
 * because SQLite's ALTER TABLE cannot change a primary key, then adds columns to t_book and
 * t_book_progress.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG,"database migrate：12-13");
        // The new table uses the two-column key, so one book_id can now have a row for each
        // book_type.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_book_history_temp` (`add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `book_type`))");
        // Columns are named on both sides, so the old table's column order does not matter.
        database.execSQL("INSERT INTO t_book_history_temp (add_type,create_time,update_time,pool_id,book_id,book_type) select  add_type , create_time , update_time, pool_id, book_id, book_type  from t_book_history");
        // The old table must be dropped first so its name is free for the rename.
        database.execSQL("DROP TABLE t_book_history");
        database.execSQL("ALTER TABLE t_book_history_temp RENAME TO t_book_history");
        database.execSQL("ALTER TABLE t_book ADD COLUMN first_chapter_item_id TEXT");
        database.execSQL("ALTER TABLE t_book ADD COLUMN last_tts_chapter_index TEXT");
        // NOT NULL with DEFAULT 0 gives existing progress rows a rate of 0.
        database.execSQL("ALTER TABLE t_book_progress ADD COLUMN tts_progress_rate REAL NOT NULL DEFAULT 0");
    }
}
