/*
 * Upgrades schema 18 to 19 by creating two underline tables. Both store a text range as a start
 * paragraph id plus offset and an end paragraph id plus offset, together with the chapter version
 * and the underlined text.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration18To19 extends Migration {

    public Migration18To19() {
        super(18, 19);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：18-19");
        // Keyed on underline_temp_id. It has no deletion flag.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_underline_temp` (`underline_temp_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_version` TEXT NOT NULL, `start_para_id` INTEGER NOT NULL, `start_offset_in_para` INTEGER NOT NULL, `end_para_id` INTEGER NOT NULL, `end_offset_in_para` INTEGER NOT NULL, `underline_text` TEXT NOT NULL, PRIMARY KEY(`underline_temp_id`))");
        // Same range columns as the table above, but keyed on underline_id and with an is_deleted
        // flag. All columns are NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_underline_remote` (`underline_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_version` TEXT NOT NULL, `start_para_id` INTEGER NOT NULL, `start_offset_in_para` INTEGER NOT NULL, `end_para_id` INTEGER NOT NULL, `end_offset_in_para` INTEGER NOT NULL, `underline_text` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`underline_id`))");
    }
}
