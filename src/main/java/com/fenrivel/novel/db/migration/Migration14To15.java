/*
 * Upgrades schema 14 to 15 by creating two new tables. IF NOT EXISTS lets the step pass if a table
 * is already there.
 */
package com.fenrivel.novel.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public final class Migration14To15 extends Migration {

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：14-15");
        // Keyed on book_id alone, so each book has at most one download state row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `book_download_state_table` (`book_id` TEXT NOT NULL, `is_showed_ad` INTEGER NOT NULL, `is_download_success` INTEGER NOT NULL, `download_entrance` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        // order is in backquotes because ORDER is an SQL keyword. Keyed on chapter_id, so each
        // chapter has one catalog row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_comic_catalog_detail` (`book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `catalog_name` TEXT NOT NULL, `version` TEXT NOT NULL, `content_md5` TEXT NOT NULL, `thumb_url` TEXT NOT NULL, `download_size` INTEGER NOT NULL,`order` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`))");
    }
}
