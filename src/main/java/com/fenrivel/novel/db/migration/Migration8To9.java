package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

/**
 * The step from version 8 to 9. The code does not hold this step's schema change, so it changes
 * nothing; a file still missing columns at version 19 is then refused by Room's schema check.
 */
public class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：8-9");
    }
}
