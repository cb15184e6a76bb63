/*
 * Implements the Room database for the single user_info table. It builds the open helper that
 * creates, validates and migrates the schema at version 17, supplies the invalidation tracker,
 * empties all data on request and lazily creates the one UserInfoDao. createOpenHelper plugs a
 * RoomOpenHelper delegate into the configured SQLite helper factory, and Room then calls the
 * delegate's hooks while opening. The column map in onValidateSchema must stay in step with the
 * CREATE statement in createAllTables, or every open fails validation.
 */
package com.fenrivel.novel.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.book.shelf.dao.UserInfoDao;
import app.book.shelf.dao.UserInfoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MytopiaDbManager_Impl extends MytopiaDbManager {
    // Volatile so the double-checked locking in comicDao publishes a fully built DAO to other
    // threads.
    public volatile UserInfoDao userInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration2) {
        // The 17 is the schema version. The first hash passed after the delegate must equal the
        // one written into room_master_table below, because RoomOpenHelper compares the stored
        // hash with it on open to detect a changed schema.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration2, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is the primary key and is TEXT NOT NULL. is_allow_push, age_range and
                // login_status are NOT NULL, and the other columns accept NULL. Any change here
                // needs the same change in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uid` TEXT NOT NULL, `user_name` TEXT, `avatar` TEXT, `hide_comment` INTEGER, `time_zone` TEXT, `ui_language` TEXT, `is_allow_push` INTEGER NOT NULL, `age_range` INTEGER NOT NULL, `login_status` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash. INSERT OR REPLACE keeps a single row even if
                // creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc8c4f8493b0aa5b604e335f4a8bdd95')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called when a migration path is missing and destructive migration is allowed. It
                // drops the only table before telling callbacks.
                _db.execSQL("DROP TABLE IF EXISTS `user_info`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only on first creation, after createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and invalidation tracking is set up before the user
                // callbacks run, so those callbacks already see a working tracker.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops full-text sync triggers before any migration step runs. onPostMigrate has
                // nothing to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The capacity of 9 matches the nine columns. Column arguments are name, type,
                // notNull, primary-key position (1 for uid, 0 for the rest), default value and
                // origin.
                final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(9);
                _columnsUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("hide_comment", new TableInfo.Column("hide_comment",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("time_zone", new TableInfo.Column("time_zone", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("ui_language", new TableInfo.Column("ui_language",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("is_allow_push", new TableInfo.Column("is_allow_push",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("age_range", new TableInfo.Column("age_range",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("login_status", new TableInfo.Column("login_status",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                // Reads the live table's columns, foreign keys and indices so they can be compared
                // with the expected description.
                final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    // An invalid result makes the open fail, and this text shows the expected and
                    // found table side by side.
                    return new RoomOpenHelper.ValidationResult(false, "user_info(com.fenrivel.novel.db.entity.ComicUserInfo).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bc8c4f8493b0aa5b604e335f4a8bdd95", "4def7ec2991f5c324a12e8005b87ba9b");
        // The database file name and the delegate-backed callback come from the configuration. The
        // configured factory then creates the actual SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration2.context)
                .name(configuration2.name)
                .callback(openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration2.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so only user_info is tracked for
        // change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info");
    }

    @Override
    public void clearAllTables() {
        // Blocking disk work, so it is rejected on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, even if DELETE throws. The full WAL
            // checkpoint then writes deleted pages back into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // UserInfoDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so this is an empty fixed-size list.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public UserInfoDao comicDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized(this) {
                if(userInfoDao == null) {
                    userInfoDao = new UserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }
}
