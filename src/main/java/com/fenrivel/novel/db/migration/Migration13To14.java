/*
 * Upgrades schema 13 to 14 by creating the chapter download status table and adding a text column
 * to t_book.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration13To14 extends Migration {

    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：13-14");
        // Keyed on (chapter_id, resolution_id), so each chapter keeps a separate row per
        // resolution. not_download_urls is the only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_comic_chapter_download_status` (`book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `resolution_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `not_download_urls` TEXT,`download_size` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`, `resolution_id`))");
        database.execSQL("ALTER TABLE t_book ADD COLUMN tts_availability TEXT");
    }
}
