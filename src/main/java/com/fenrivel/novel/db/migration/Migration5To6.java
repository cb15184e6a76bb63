package com.fenrivel.novel.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.image.LogUtils2;

/**
 * The step from version 5 to 6. The code does not hold this step's schema change, so it changes
 * nothing; a file still missing columns at version 19 is then refused by Room's schema check.
 */
public class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.infoLog(LogUtils2.TAG, "database migrate：5-6");
    }
}
