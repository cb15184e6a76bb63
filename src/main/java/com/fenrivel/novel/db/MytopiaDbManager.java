/*
 * Declares a Room database at version 17 whose only declared entity is UserInfo, read through
 * comicDao, and holds the migrations that bring an older file up to that version. databaseLazy
 * takes its value from ComicDbInitializer, which builds comic.db and registers the sixteen
 * ComicDBMigration constants in order. Each constant is an anonymous subclass given a name, a
 * start version and an end version, and its applyMigration runs raw SQL. Most steps create or
 * alter tables such as attribute_info, read_info and book_extra_info that are not declared as
 * entities here.
 */
package com.fenrivel.novel.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.book.shelf.dao.UserInfoDao;
import app.book.db.UserInfo;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.db.migration.ComicDBMigration;

import kotlin.Lazy;

@Database(
    entities = {

        UserInfo.class
    },
    version = 17
)
public abstract class MytopiaDbManager extends RoomDatabase {
    public static final MytopiaDbManager instance = null;

    // The value is produced by ComicDbInitializer.invoke, which builds comic.db with every
    // migration registered.
    public static final Lazy<MytopiaDbManager> databaseLazy = AppUtilsKt.lazyUnsafe(
        ComicDbInitializer.INSTANCE);
    // Creates attribute_info keyed by bid, with its other three columns as non-null integers.
    public static final ComicDBMigration migration1To2 = new ComicDBMigration("migration1_2", 1, 2) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            database.execSQL(
                "CREATE TABLE `attribute_info` (`bid` TEXT NOT NULL,`media_source` INTEGER NOT NULL,`cold_start_type` INTEGER NOT NULL, `attribute_type` INTEGER NOT NULL, PRIMARY KEY(`bid`))");
        }
    };

    public static final ComicDBMigration migration2To3 = new ComicDBMigration("migration2_3", 2, 3) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // SQLite can't change a table's primary key in place, so read_info is rebuilt: create
            // the new table, copy rows, drop the old one, then rename.
            String tempTable = "read_info_temp";
            database.execSQL(
                "CREATE TABLE `read_info_temp`(`user_id` TEXT NOT NULL DEFAULT '0', `book_id` TEXT NOT NULL, `read_chapter_id` TEXT, `reverse_order` INTEGER, `last_read_chapter` TEXT, `last_read_page_index` INTEGER, PRIMARY KEY(user_id, book_id))");
            // The old id column becomes book_id, and each copied row gets user_id '0' from the
            // column default; the copy must run before the DROP or the rows are lost.
            database.execSQL(
                "INSERT INTO " + tempTable + " (book_id, read_chapter_id, reverse_order, last_read_chapter, last_read_page_index) select id, read_chapter_id, reverse_order, last_read_chapter, last_read_page_index from read_info");
            database.execSQL("DROP TABLE read_info");
            // Renamed last, so the table keeps the name read_info that later migrations alter.
            database.execSQL("ALTER TABLE " + tempTable + " RENAME TO read_info");

        }
    };

    public static final ComicDBMigration migration3To4 = new ComicDBMigration("migration3_4", 3, 4) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // SQLite's ADD COLUMN adds one column per statement, so the two columns need two
            // statements.
            String sqlSchemaUrl = "ALTER TABLE attribute_info ADD COLUMN schema_url TEXT DEFAULT NULL";
            String sqlEventInfo = "ALTER TABLE attribute_info ADD COLUMN event_info TEXT DEFAULT NULL";
            database.execSQL(sqlSchemaUrl);
            database.execSQL(sqlEventInfo);
        }
    };

    public static final ComicDBMigration migration4To5 = new ComicDBMigration("migration4_5",
        4, 5) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // The update_time default is the clock value when the migration runs, written into the
            // SQL as a literal, so every later insert that omits the column gets that same fixed
            // value.
            String sql =
                "CREATE TABLE IF NOT EXISTS `book_extra_info` (" +
                    "`book_id` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +  //语言
                    "`need_remind_to_read` INTEGER NOT NULL," +  //是否需要提醒阅读
                    "`sync_favor_state` INTEGER NOT NULL," + //同步收藏状态
                    "`favor_state_to_sync` INTEGER NOT NULL," + //待同步的收藏状态
                    "update_time INTEGER NOT NULL DEFAULT " + System.currentTimeMillis() + "," +
                    "PRIMARY KEY(`book_id`))";
            database.execSQL(sql);

        }
    };

    public static final ComicDBMigration migration5To6 = new ComicDBMigration("migration5_6",
        5, 6) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // SQLite requires a non-null default when adding a NOT NULL column; here it is the
            // migration-time clock value, which every existing row receives.
            String sql =
                "ALTER TABLE book_extra_info ADD COLUMN favor_state_update_time INTEGER NOT NULL DEFAULT " + System.currentTimeMillis();
            database.execSQL(sql);

        }
    };

    public static final ComicDBMigration migration6To7 = new ComicDBMigration("migration6_7",
        6, 7) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Nullable with no default, so existing rows get NULL.
            String sql =
                "ALTER TABLE book_extra_info ADD COLUMN format_update_time TEXT";
            database.execSQL(sql);

        }
    };

    public static final ComicDBMigration migration7To8 = new ComicDBMigration("migration7_8",
        7, 8) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // As in migration 5→6, existing read_info rows get the migration-time clock value as
            // reverse_order_update_time.
            String sql =
                "ALTER TABLE read_info ADD COLUMN reverse_order_update_time INTEGER NOT NULL DEFAULT " + System.currentTimeMillis();
            database.execSQL(sql);

        }
    };

    public static final ComicDBMigration migration8To9 = new ComicDBMigration("migration8_9",
            8, 9) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Adds the comic book table keyed by book_id and the chapter content table keyed by
            // book and chapter; IF NOT EXISTS leaves an existing table untouched.
            String sql1 = "CREATE TABLE IF NOT EXISTS `comic_book_info` (" +
                    "`book_id` TEXT NOT NULL, " +
                    "`book_info` TEXT NOT NULL, " +
                    "`item_list` TEXT NOT NULL, " +
                    "`model_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`book_id`))";
            database.execSQL(sql1);

            String sql2 = "CREATE TABLE IF NOT EXISTS `comic_chapter_item_content` (" +
                    "`book_id` TEXT NOT NULL, " +
                    "`chapter_id` TEXT NOT NULL, " +
                    "`item_content` TEXT NOT NULL, " +
                    "`expire_time` INTEGER NOT NULL, " +
                    "`model_version` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`book_id`, `chapter_id`))";
            database.execSQL(sql2);

        }
    };

    public static final ComicDBMigration migration9To10 = new ComicDBMigration("migration9_10",
        9, 10) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Needs user_info to exist already; ALTER TABLE on a missing table throws and the
            // migration fails.
            String sql1 = "ALTER TABLE user_info ADD COLUMN avatar TEXT";
            database.execSQL(sql1);

            // MEDIUMINT contains "INT", so SQLite gives the column INTEGER affinity.
            String sql2 = "ALTER TABLE user_info ADD COLUMN hide_comment MEDIUMINT";
            database.execSQL(sql2);

        }
    };

    public static final ComicDBMigration migration10To11 = new ComicDBMigration("migration10_11",
        10, 11) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // The new volume columns are nullable, so existing rows need no values.
            String sql1 = "ALTER TABLE comic_book_info ADD COLUMN volume_item_list TEXT";
            database.execSQL(sql1);

            String sql2 = "ALTER TABLE read_info ADD COLUMN read_volume_chapter_id TEXT DEFAULT NULL";
            database.execSQL(sql2);

            String sql3 = "ALTER TABLE read_info ADD COLUMN last_read_volume_chapter TEXT DEFAULT NULL";
            database.execSQL(sql3);

            String sql4 = "ALTER TABLE read_info ADD COLUMN last_read_volume_page_index INTEGER DEFAULT NULL";
            database.execSQL(sql4);

        }
    };

    //本地书架表
    public static final ComicDBMigration migration11To12 = new ComicDBMigration("migration11_12",
        11, 12) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Both local shelf tables use a composite key of book_id and user_id, so each user
            // holds one row per book.
            String sql1 = "CREATE TABLE IF NOT EXISTS `local_shelf_favor` ("
                + "`book_id` TEXT NOT NULL, "
                + "`user_id` TEXT NOT NULL, "
                + "`region` TEXT NOT NULL, "
                + "`language` TEXT NOT NULL, "
                + "`book_type` INTEGER NOT NULL, "
                + "`last_operate_time` INTEGER NOT NULL, "
                + "`book_source` INTEGER, "
                + "`book_info` TEXT,"
                + "PRIMARY KEY( `book_id`,`user_id`))";
            database.execSQL(sql1);

            String sql2 = "CREATE TABLE IF NOT EXISTS `local_shelf_history` ("
                + "`book_id` TEXT NOT NULL, "
                + "`user_id` TEXT NOT NULL, "
                + "`region` TEXT NOT NULL, "
                + "`language` TEXT NOT NULL, "
                + "`book_type` INTEGER NOT NULL, "
                + "`book_info` TEXT,"
                + "PRIMARY KEY( `book_id`,`user_id`))";
            database.execSQL(sql2);
        }
    };
    /**
     * read_info 新增两个字段：
     * 最后阅读时间
     * 最后到达付费章时间
     */
    public static final ComicDBMigration migration12To13 = new ComicDBMigration("migration12_13",
        12, 13) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // DEFAULT 0 fills both new NOT NULL columns for existing rows.
            String sql1 = "ALTER TABLE read_info ADD COLUMN last_read_time INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql1);
            String sql2 = "ALTER TABLE read_info ADD COLUMN last_reach_pay_chapter_time INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql2);
        }
    };

    public static final ComicDBMigration migration13To14 = new ComicDBMigration("migration13_14",
        13, 14) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Existing rows get user_id '0', the same default that read_info got in migration 2→3.
            String sql1 = "ALTER TABLE book_extra_info ADD COLUMN user_id TEXT NOT NULL DEFAULT '0'";
            database.execSQL(sql1);
        }
    };

    public static final ComicDBMigration migration14To15 = new ComicDBMigration("migration14_15",
            14, 15) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Both novel tables are keyed by user id plus book or chapter id, so users' rows don't
            // overwrite each other.
            String sql1 =
                    "CREATE TABLE IF NOT EXISTS `novel_book_info` (" +
                            "`user_id` TEXT NOT NULL, " +
                            "`book_id` TEXT NOT NULL, " +
                            "`book_info` TEXT, " +
                            "`item_list` TEXT NOT NULL, " +
                            "PRIMARY KEY(`user_id`, `book_id`)" +
                            ")";
            database.execSQL(sql1);

            String sql2 =
                    "CREATE TABLE IF NOT EXISTS `novel_chapter_info` (" +
                            "`user_id` TEXT NOT NULL, " +
                            "`chapter_id` TEXT NOT NULL, " +
                            "`book_id` TEXT NOT NULL, " +
                            "`chapter_info` TEXT, " +
                            "PRIMARY KEY(`user_id`, `chapter_id`)" +
                            ")";
            database.execSQL(sql2);
        }
    };

    public static final ComicDBMigration migration15To16 = new ComicDBMigration("migration15_16",
            15, 16) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // Existing attribute rows get ad_type 0.
            String sql1 = "ALTER TABLE attribute_info ADD COLUMN ad_type INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql1);
        }
    };

    public static final ComicDBMigration migration16To17 = new ComicDBMigration("migration16_17",
        16, 17) {
        @Override
        public void applyMigration(SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes this a no-op when user_info already exists. The INTEGER and
            // INT columns all get INTEGER affinity, and the NOT NULL columns are those Room's
            // schema check expects for UserInfo.
            String sql1 = "CREATE TABLE IF NOT EXISTS `user_info` ("
                + "  `uid` TEXT NOT NULL PRIMARY KEY,"
                + "  `user_name` TEXT,"
                + "  `avatar` TEXT,"
                + "  `hide_comment` INTEGER,"
                + "  `time_zone` TEXT,"
                + "  `ui_language` TEXT,"
                + "  `is_allow_push` INTEGER NOT NULL DEFAULT 0,"
                + "  `age_range` INT NOT NULL DEFAULT 0,"
                + "  `login_status` INT NOT NULL DEFAULT 0"
                + ")";
            database.execSQL(sql1);
        }
    };

    // Room generates this accessor for the user_info table declared through UserInfo.
    public abstract UserInfoDao comicDao();

}
