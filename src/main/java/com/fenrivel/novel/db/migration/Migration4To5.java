/*
 * Upgrades schema 4 to 5 by creating the book download and book history tables.
 */
package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

public class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：4-5");
        // There is no IF NOT EXISTS, so this throws and aborts the upgrade if the table already
        // exists. Each book has one download row, keyed on book_id.
        database.execSQL("CREATE TABLE t_book_download (" +
                "book_id TEXT NOT NULL, " +
                " book_type INTEGER  NOT NULL, " +
                "download_status INTEGER  NOT NULL, " +
                "total_chapter_size INTEGER NOT NULL, " +
                "finished_chapter_size INTEGER NOT NULL, " +
                "create_time INTEGER NOT NULL, " +
                "update_time INTEGER  NOT NULL, " +
                "PRIMARY KEY(book_id))");
        // Keyed on book_id alone. Migration12To13 later rebuilds this table with a key on
        // (book_id, book_type).
        database.execSQL("CREATE TABLE t_book_history (book_id TEXT NOT NULL, " +
                "book_type INTEGER  NOT NULL, " +
                "add_type INTEGER  NOT NULL, " +
                "create_time INTEGER NOT NULL, " +
                "update_time INTEGER NOT NULL, " +
                "pool_id INTEGER NOT NULL, " +
                "PRIMARY KEY(book_id))");
    }
}
