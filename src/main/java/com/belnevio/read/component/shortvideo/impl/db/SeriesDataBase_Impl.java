/*
 * Concrete SeriesDataBase that builds the SQLite open helper, the invalidation tracker and the
 * table-clearing routine for one table, t_video_collect_anim. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured helper factory. That delegate creates, drops,
 * validates and opens the schema, and forwards each lifecycle event to any registered callbacks.
 * onOpen stores the opened database in mDatabase and starts the invalidation tracker built by
 * createInvalidationTracker. clearAllTables must run off the main thread and uses the same open
 * helper.
 */
package com.belnevio.read.component.shortvideo.impl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SeriesDataBase_Impl extends SeriesDataBase {
  public static final int DEFAULT_VALUE = 0;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must match the @Database version on SeriesDataBase, or Room treats
    // the stored schema as needing migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types, NOT NULL flags and primary key here must stay identical to the
        // expectations in onValidateSchema, or a freshly created database fails its own
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_video_collect_anim` (`series_id` TEXT NOT NULL, `last_show_anim_date` TEXT NOT NULL, `show_anim_times` INTEGER NOT NULL, PRIMARY KEY(`series_id`))");
        // Row 42 of room_master_table holds the schema identity hash. Room compares it with the
        // hash passed after the delegate to detect a schema change between opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3094203f23a80fb6a9d3c3ffb3215e27')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Listeners learn of the drop only after the table is gone, so their
        // onDestructiveMigration sees the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `t_video_collect_anim`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised and before callbacks run, so
        // both can already reach the open database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the primary-key position: 1 for series_id and 0 for
        // columns outside the key. Every column is declared NOT NULL with no expected default.
        final HashMap<String, TableInfo.Column> _columnsTVideoCollectAnim = new HashMap<String, TableInfo.Column>(3);
        _columnsTVideoCollectAnim.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideoCollectAnim.put("last_show_anim_date", new TableInfo.Column("last_show_anim_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVideoCollectAnim.put("show_anim_times", new TableInfo.Column("show_anim_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVideoCollectAnim = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTVideoCollectAnim = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTVideoCollectAnim = new TableInfo("t_video_collect_anim", _columnsTVideoCollectAnim, _foreignKeysTVideoCollectAnim, _indicesTVideoCollectAnim);
        // TableInfo.read inspects the table as it exists on disk, so any drift in columns, keys or
        // indices makes the equality check below fail.
        final TableInfo _existingTVideoCollectAnim = TableInfo.read(_db, "t_video_collect_anim");
        if (! _infoTVideoCollectAnim.equals(_existingTVideoCollectAnim)) {
          // A failed result carries both the expected and the found table description, which Room
          // surfaces when opening the database.
          return new RoomOpenHelper.ValidationResult(false, "t_video_collect_anim(com.belnevio.read.component.shortvideo.impl.db.collectanim.VideoCollectAnimModel).\n"
                  + " Expected:\n" + _infoTVideoCollectAnim + "\n"
                  + " Found:\n" + _existingTVideoCollectAnim);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3094203f23a80fb6a9d3c3ffb3215e27", "faac289a971e8ed9a1dc0b7e9a59bc85");
    // The database file name comes from the Room configuration; the callback built above drives
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only t_video_collect_anim is observed for
    // changes.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "t_video_collect_anim");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and running VACUUM are blocking disk work, hence the main-thread guard.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a Room transaction, so a failure rolls it back rather than leaving
      // the table half-cleared.
      _db.execSQL("DELETE FROM `t_video_collect_anim`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, after the transaction ends, so the WAL contents reach the
      // main file before VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
