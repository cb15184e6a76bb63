/*
 * Room migration from schema version 1 to 2 that adds the t_video_collect_anim table without
 * touching existing data.
 */
package com.belnevio.read.component.shortvideo.impl.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.LogUtils2;

public class Migration1To2 extends Migration {
    public Migration1To2() {
        // The arguments are the start and end versions; Room applies this step only when upgrading
        // a version 1 file.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        LogUtils2.info("短剧数据库发生迁移操作：1-2");
        // IF NOT EXISTS keeps the step harmless if the table is already present. The defaults let
        // the NOT NULL columns accept inserts that omit them.
        String CREATE_COLLECT_ANIM_TABLE = "CREATE TABLE IF NOT EXISTS t_video_collect_anim ( " +
                "`series_id` TEXT NOT NULL DEFAULT '', `last_show_anim_date` TEXT NOT NULL DEFAULT '', " +
                "`show_anim_times` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`series_id`))";
        database.execSQL(CREATE_COLLECT_ANIM_TABLE);
    }
}
