/*
 * Defines the Room database for this app's book, bookshelf, progress, download, search, comic
 * catalog, chapter-end picture and underline data: twelve tables in all, at schema version 19.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates those tables
 * and forwards lifecycle events to any registered callbacks. createInvalidationTracker names the
 * same twelve tables so observers can react to writes, and clearAllTables empties them in one
 * transaction. The DAO accessors lazily build one implementation per database instance, caching it
 * in a volatile field under a lock on this. Adding or changing a table means keeping the create,
 * drop, validate, tracker and clear lists in step.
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

import app.book.shelf.dao.BookDao;
import app.book.shelf.dao.BookDao2;
import app.book.shelf.dao.BookDownloadDao;
import app.book.shelf.dao.BookDownloadDaoImpl;
import app.book.shelf.dao.BookProgressDao;
import app.book.shelf.dao.BookProgressDaoImpl;
import app.book.shelf.dao.BookshelfDao;
import app.book.shelf.dao.CatalogDetailDao;
import app.book.shelf.dao.CatalogDetailDaoImpl;
import app.book.shelf.dao.ChapterDownloadStatusDao;
import app.book.shelf.dao.ChapterDownloadStatusDaoImpl;
import app.book.shelf.dao.ChapterEndPicDao;
import app.book.shelf.dao.ChapterEndPicDaoImpl;
import app.book.shelf.dao.SearchRecordDao;
import app.book.shelf.dao.SearchRecordDaoImpl;
import app.book.shelf.dao.UnderlineDao;
import app.book.shelf.dao.UnderlineDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DBManager_Impl extends DBManager {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Cache for progressDao(); holds the BookProgressDaoImpl once first requested, null before that.
   */
  public volatile BookProgressDao bookDownloadDao;

  /**
   * Cache for extraInfoDao(); holds the CatalogDetailDaoImpl once first requested.
   */
  public volatile CatalogDetailDao bookProgressDao;

  /**
   * Cache for bookDao(); holds the BookDao2 instance once first requested.
   */
  public volatile BookshelfDao comicChapterDl_;

  /**
   * Cache for bookChapterDao() and chapterDao(); holds the BookDownloadDaoImpl once first
   * requested.
   */
  public volatile BookDownloadDao bookDao;

  /**
   * Cache for localShelfDao(); holds the SearchRecordDaoImpl once first requested.
   */
  public volatile SearchRecordDao underlineRemoteDao;

  /**
   * Cache for bookshelfDao(); holds the ChapterEndPicDaoImpl once first requested.
   */
  public volatile ChapterEndPicDao bookHistoryDao;

  /**
   * Cache for historyDao(); holds the ChapterDownloadStatusDaoImpl once first requested.
   */
  public volatile ChapterDownloadStatusDao bookshelfDao;

  /**
   * Cache for userDao(); holds the UnderlineDaoImpl once first requested.
   */
  public volatile UnderlineDao comicCatalogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 19 is the schema version; when the stored database is older, Room looks for migrations
    // to this version. The two strings passed after the delegate are the identity hashes
    // RoomOpenHelper compares against the row written to room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // t_book is keyed on book_id alone, so inserting a second row with the same id conflicts
        // no matter what the other columns hold. Any column added here must also be added to the
        // validation map for t_book, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book` (`author` TEXT, `book_id` TEXT NOT NULL, `name` TEXT, `listen_bookshelf_name` TEXT, `cover_url` TEXT, `create_time` INTEGER NOT NULL, `genre_type` INTEGER NOT NULL, `is_finish` INTEGER NOT NULL, `last_serial_count` TEXT, `serial_count` TEXT, `tts_status` INTEGER NOT NULL, `update_status` TEXT, `update_time` INTEGER NOT NULL, `is_exclusive` INTEGER NOT NULL, `recommend_info` TEXT, `recommend_group_id` TEXT, `book_status` TEXT, `last_chapter_title` TEXT, `last_chapter_update_time` TEXT, `language` TEXT, `filtered_by_age_gate` INTEGER NOT NULL, `category_info` TEXT, `genre` INTEGER NOT NULL, `novel_text_type` INTEGER NOT NULL, `comic_show_type` TEXT, `publish_frequency` TEXT, `last_publish_time` TEXT, `last_chapter_first_pass_time` TEXT, `last_chapter_index` TEXT, `last_tts_chapter_index` TEXT, `show_creation_status` TEXT, `has_latest_catalog` INTEGER NOT NULL, `first_chapter_item_id` TEXT, `tts_availability` TEXT, `related_live_audio_ids` TEXT, `related_novel_id` TEXT, PRIMARY KEY(`book_id`))");
        // Composite key (book_id, book_type): the same book id may appear once per type, e.g.
        // ("b1", 0) and ("b1", 1) are two separate shelf rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bookshelf` (`book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, `add_status` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `book_type`))");
        // Also keyed on (book_id, book_type), so progress is kept per book per type. Note
        // serial_count is INTEGER here while t_book stores it as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_progress` (`chapter_id` TEXT, `chapter_index` INTEGER NOT NULL, `chapter_title` TEXT, `page_index` INTEGER NOT NULL, `progress_rate` REAL NOT NULL, `tts_progress_rate` REAL NOT NULL, `video_position` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `cover_url` TEXT, `name` TEXT, `is_finish` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `book_status` TEXT, `genre` INTEGER NOT NULL, `serial_count` INTEGER NOT NULL, `last_play_live_audio_id` TEXT, PRIMARY KEY(`book_id`, `book_type`))");
        // The search text itself is the key, so a repeated search maps to the existing row rather
        // than a new one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_record` (`search_record` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`search_record`))");
        // Keyed on book_id only; book_type is a plain column, so two types of the same id cannot
        // both hold a download row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_download` (`book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `total_chapter_size` INTEGER NOT NULL, `finished_chapter_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_history` (`book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `book_type`))");
        // Keyed on (chapter_id, resolution_id): one status row per chapter per resolution.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_comic_chapter_download_status` (`chapter_id` TEXT NOT NULL, `resolution_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `not_download_urls` TEXT, `download_size` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`, `resolution_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_download_state_table` (`book_id` TEXT NOT NULL, `is_showed_ad` INTEGER NOT NULL, `is_download_success` INTEGER NOT NULL, `download_entrance` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        // `order` is back-quoted because ORDER is an SQL keyword; every query on this column needs
        // the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_comic_catalog_detail` (`chapter_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `catalog_name` TEXT NOT NULL, `version` TEXT NOT NULL, `content_md5` TEXT NOT NULL, `thumb_url` TEXT NOT NULL, `download_size` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_end_pic` (`chapter_id` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`chapter_id`))");
        // AUTOINCREMENT makes SQLite hand out a fresh underline_temp_id on insert and never reuse
        // a deleted one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_underline_temp` (`underline_temp_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_version` TEXT NOT NULL, `start_para_id` INTEGER NOT NULL, `start_offset_in_para` INTEGER NOT NULL, `end_para_id` INTEGER NOT NULL, `end_offset_in_para` INTEGER NOT NULL, `underline_text` TEXT NOT NULL)");
        // Unlike the temp table, the key underline_id has no AUTOINCREMENT; rows are keyed by the
        // id stored with each underline.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_underline_remote` (`underline_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_version` TEXT NOT NULL, `start_para_id` INTEGER NOT NULL, `start_offset_in_para` INTEGER NOT NULL, `end_para_id` INTEGER NOT NULL, `end_offset_in_para` INTEGER NOT NULL, `underline_text` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`underline_id`))");
        // Room's bookkeeping table holding the schema identity hash that RoomOpenHelper checks on
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one identity row even if this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55c18c3acef8f21000049f198e9567d8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop list must name the same twelve tables as createAllTables, or a stale table
        // would survive a destructive rebuild.
        db.execSQL("DROP TABLE IF EXISTS `t_book`");
        db.execSQL("DROP TABLE IF EXISTS `t_bookshelf`");
        db.execSQL("DROP TABLE IF EXISTS `t_book_progress`");
        db.execSQL("DROP TABLE IF EXISTS `t_search_record`");
        db.execSQL("DROP TABLE IF EXISTS `t_book_download`");
        db.execSQL("DROP TABLE IF EXISTS `t_book_history`");
        db.execSQL("DROP TABLE IF EXISTS `t_comic_chapter_download_status`");
        db.execSQL("DROP TABLE IF EXISTS `book_download_state_table`");
        db.execSQL("DROP TABLE IF EXISTS `t_comic_catalog_detail`");
        db.execSQL("DROP TABLE IF EXISTS `chapter_end_pic`");
        db.execSQL("DROP TABLE IF EXISTS `t_underline_temp`");
        db.execSQL("DROP TABLE IF EXISTS `t_underline_remote`");
        // mCallbacks may be null when no callbacks were added to the builder, hence the guard
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database reference is stored and the invalidation tracker initialised before the
        // callbacks run, so code in an onOpen callback already sees a usable, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity 36 matches the 36 columns declared for t_book.
        final HashMap<String, TableInfo.Column> _columnsTBook = new HashMap<String, TableInfo.Column>(36);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // not part of it), default value and origin.
        _columnsTBook.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks book_id as the sole primary key column, matching PRIMARY KEY(`book_id`)
        // in the create statement.
        _columnsTBook.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("listen_bookshelf_name", new TableInfo.Column("listen_bookshelf_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("genre_type", new TableInfo.Column("genre_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_serial_count", new TableInfo.Column("last_serial_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("serial_count", new TableInfo.Column("serial_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("tts_status", new TableInfo.Column("tts_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("update_status", new TableInfo.Column("update_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("is_exclusive", new TableInfo.Column("is_exclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("recommend_info", new TableInfo.Column("recommend_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("recommend_group_id", new TableInfo.Column("recommend_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("book_status", new TableInfo.Column("book_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_chapter_title", new TableInfo.Column("last_chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_chapter_update_time", new TableInfo.Column("last_chapter_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("filtered_by_age_gate", new TableInfo.Column("filtered_by_age_gate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("category_info", new TableInfo.Column("category_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("genre", new TableInfo.Column("genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("novel_text_type", new TableInfo.Column("novel_text_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("comic_show_type", new TableInfo.Column("comic_show_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("publish_frequency", new TableInfo.Column("publish_frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_publish_time", new TableInfo.Column("last_publish_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_chapter_first_pass_time", new TableInfo.Column("last_chapter_first_pass_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_chapter_index", new TableInfo.Column("last_chapter_index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("last_tts_chapter_index", new TableInfo.Column("last_tts_chapter_index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("show_creation_status", new TableInfo.Column("show_creation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("has_latest_catalog", new TableInfo.Column("has_latest_catalog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("first_chapter_item_id", new TableInfo.Column("first_chapter_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("tts_availability", new TableInfo.Column("tts_availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("related_live_audio_ids", new TableInfo.Column("related_live_audio_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBook.put("related_novel_id", new TableInfo.Column("related_novel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; adding an index to the entity would require
        // listing it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBook = new TableInfo("t_book", _columnsTBook, _foreignKeysTBook, _indicesTBook);
        final TableInfo _existingTBook = TableInfo.read(db, "t_book");
        // Equality covers columns, foreign keys and indices, so any drift, such as a column
        // changing from TEXT to INTEGER, fails here.
        if (!_infoTBook.equals(_existingTBook)) {
          return new RoomOpenHelper.ValidationResult(false, "t_book(com.fenrivel.novel.db.entity.Book).\n"
                  + " Expected:\n" + _infoTBook + "\n"
                  + " Found:\n" + _existingTBook);
        }
        // Capacity 7 matches the seven shelf columns.
        final HashMap<String, TableInfo.Column> _columnsTBookshelf = new HashMap<String, TableInfo.Column>(7);
        _columnsTBookshelf.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes book_type the second half of the composite key after book_id.
        _columnsTBookshelf.put("book_type", new TableInfo.Column("book_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookshelf.put("add_type", new TableInfo.Column("add_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookshelf.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookshelf.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookshelf.put("pool_id", new TableInfo.Column("pool_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookshelf.put("add_status", new TableInfo.Column("add_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBookshelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBookshelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBookshelf = new TableInfo("t_bookshelf", _columnsTBookshelf, _foreignKeysTBookshelf, _indicesTBookshelf);
        final TableInfo _existingTBookshelf = TableInfo.read(db, "t_bookshelf");
        if (!_infoTBookshelf.equals(_existingTBookshelf)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bookshelf(com.fenrivel.novel.db.entity.Bookshelf).\n"
                  + " Expected:\n" + _infoTBookshelf + "\n"
                  + " Found:\n" + _existingTBookshelf);
        }
        // Eighteen columns, with book_id and book_type forming the key at positions 1 and 2
        // further down.
        final HashMap<String, TableInfo.Column> _columnsTBookProgress = new HashMap<String, TableInfo.Column>(18);
        _columnsTBookProgress.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("chapter_index", new TableInfo.Column("chapter_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("progress_rate", new TableInfo.Column("progress_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("tts_progress_rate", new TableInfo.Column("tts_progress_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("video_position", new TableInfo.Column("video_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("book_type", new TableInfo.Column("book_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("book_status", new TableInfo.Column("book_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("genre", new TableInfo.Column("genre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as INTEGER not null; a file where this column was TEXT would fail validation
        // even though t_book uses TEXT.
        _columnsTBookProgress.put("serial_count", new TableInfo.Column("serial_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookProgress.put("last_play_live_audio_id", new TableInfo.Column("last_play_live_audio_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBookProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBookProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBookProgress = new TableInfo("t_book_progress", _columnsTBookProgress, _foreignKeysTBookProgress, _indicesTBookProgress);
        final TableInfo _existingTBookProgress = TableInfo.read(db, "t_book_progress");
        if (!_infoTBookProgress.equals(_existingTBookProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "t_book_progress(com.fenrivel.novel.db.entity.BookProgress).\n"
                  + " Expected:\n" + _infoTBookProgress + "\n"
                  + " Found:\n" + _existingTBookProgress);
        }
        // Two columns; search_record is both the stored text and the whole key.
        final HashMap<String, TableInfo.Column> _columnsTSearchRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsTSearchRecord.put("search_record", new TableInfo.Column("search_record", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearchRecord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSearchRecord = new TableInfo("t_search_record", _columnsTSearchRecord, _foreignKeysTSearchRecord, _indicesTSearchRecord);
        final TableInfo _existingTSearchRecord = TableInfo.read(db, "t_search_record");
        if (!_infoTSearchRecord.equals(_existingTSearchRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "t_search_record(com.fenrivel.novel.db.entity.SearchRecord).\n"
                  + " Expected:\n" + _infoTSearchRecord + "\n"
                  + " Found:\n" + _existingTSearchRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsTBookDownload = new HashMap<String, TableInfo.Column>(7);
        _columnsTBookDownload.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0: book_type is not part of this table's key, matching the single-column
        // PRIMARY KEY in the create statement.
        _columnsTBookDownload.put("book_type", new TableInfo.Column("book_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookDownload.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookDownload.put("total_chapter_size", new TableInfo.Column("total_chapter_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookDownload.put("finished_chapter_size", new TableInfo.Column("finished_chapter_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookDownload.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookDownload.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBookDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBookDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBookDownload = new TableInfo("t_book_download", _columnsTBookDownload, _foreignKeysTBookDownload, _indicesTBookDownload);
        final TableInfo _existingTBookDownload = TableInfo.read(db, "t_book_download");
        if (!_infoTBookDownload.equals(_existingTBookDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "t_book_download(com.fenrivel.novel.db.entity.BookDownloadTable).\n"
                  + " Expected:\n" + _infoTBookDownload + "\n"
                  + " Found:\n" + _existingTBookDownload);
        }
        // Same shape as the shelf table minus add_status, keyed on (book_id, book_type).
        final HashMap<String, TableInfo.Column> _columnsTBookHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsTBookHistory.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookHistory.put("book_type", new TableInfo.Column("book_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookHistory.put("add_type", new TableInfo.Column("add_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBookHistory.put("pool_id", new TableInfo.Column("pool_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBookHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBookHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBookHistory = new TableInfo("t_book_history", _columnsTBookHistory, _foreignKeysTBookHistory, _indicesTBookHistory);
        final TableInfo _existingTBookHistory = TableInfo.read(db, "t_book_history");
        if (!_infoTBookHistory.equals(_existingTBookHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_book_history(com.fenrivel.novel.db.entity.BookHistory).\n"
                  + " Expected:\n" + _infoTBookHistory + "\n"
                  + " Found:\n" + _existingTBookHistory);
        }
        // Key order matters: chapter_id is position 1 and resolution_id position 2, matching
        // PRIMARY KEY(`chapter_id`, `resolution_id`).
        final HashMap<String, TableInfo.Column> _columnsTComicChapterDownloadStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsTComicChapterDownloadStatus.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicChapterDownloadStatus.put("resolution_id", new TableInfo.Column("resolution_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicChapterDownloadStatus.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicChapterDownloadStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // not_download_urls is the only nullable column in this table.
        _columnsTComicChapterDownloadStatus.put("not_download_urls", new TableInfo.Column("not_download_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicChapterDownloadStatus.put("download_size", new TableInfo.Column("download_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTComicChapterDownloadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTComicChapterDownloadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTComicChapterDownloadStatus = new TableInfo("t_comic_chapter_download_status", _columnsTComicChapterDownloadStatus, _foreignKeysTComicChapterDownloadStatus, _indicesTComicChapterDownloadStatus);
        final TableInfo _existingTComicChapterDownloadStatus = TableInfo.read(db, "t_comic_chapter_download_status");
        if (!_infoTComicChapterDownloadStatus.equals(_existingTComicChapterDownloadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comic_chapter_download_status(com.fenrivel.novel.db.entity.ComicChapterDlEntity).\n"
                  + " Expected:\n" + _infoTComicChapterDownloadStatus + "\n"
                  + " Found:\n" + _existingTComicChapterDownloadStatus);
        }
        // Every column here is not null, keyed on book_id.
        final HashMap<String, TableInfo.Column> _columnsBookDownloadStateTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBookDownloadStateTable.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDownloadStateTable.put("is_showed_ad", new TableInfo.Column("is_showed_ad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDownloadStateTable.put("is_download_success", new TableInfo.Column("is_download_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDownloadStateTable.put("download_entrance", new TableInfo.Column("download_entrance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDownloadStateTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookDownloadStateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookDownloadStateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookDownloadStateTable = new TableInfo("book_download_state_table", _columnsBookDownloadStateTable, _foreignKeysBookDownloadStateTable, _indicesBookDownloadStateTable);
        final TableInfo _existingBookDownloadStateTable = TableInfo.read(db, "book_download_state_table");
        if (!_infoBookDownloadStateTable.equals(_existingBookDownloadStateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_download_state_table(com.fenrivel.novel.db.entity.AdBookDownloadStateEntity).\n"
                  + " Expected:\n" + _infoBookDownloadStateTable + "\n"
                  + " Found:\n" + _existingBookDownloadStateTable);
        }
        // Eight not-null columns keyed on chapter_id; the map key "order" is unquoted because it
        // is only a name here, not SQL.
        final HashMap<String, TableInfo.Column> _columnsTComicCatalogDetail = new HashMap<String, TableInfo.Column>(8);
        _columnsTComicCatalogDetail.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("catalog_name", new TableInfo.Column("catalog_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("content_md5", new TableInfo.Column("content_md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("download_size", new TableInfo.Column("download_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTComicCatalogDetail.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTComicCatalogDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTComicCatalogDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTComicCatalogDetail = new TableInfo("t_comic_catalog_detail", _columnsTComicCatalogDetail, _foreignKeysTComicCatalogDetail, _indicesTComicCatalogDetail);
        final TableInfo _existingTComicCatalogDetail = TableInfo.read(db, "t_comic_catalog_detail");
        if (!_infoTComicCatalogDetail.equals(_existingTComicCatalogDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comic_catalog_detail(com.fenrivel.novel.db.entity.ComicDetailCatalogEntity).\n"
                  + " Expected:\n" + _infoTComicCatalogDetail + "\n"
                  + " Found:\n" + _existingTComicCatalogDetail);
        }
        // Five not-null columns keyed on chapter_id, so each chapter has at most one row.
        final HashMap<String, TableInfo.Column> _columnsChapterEndPic = new HashMap<String, TableInfo.Column>(5);
        _columnsChapterEndPic.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterEndPic.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterEndPic.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterEndPic.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterEndPic.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterEndPic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterEndPic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterEndPic = new TableInfo("chapter_end_pic", _columnsChapterEndPic, _foreignKeysChapterEndPic, _indicesChapterEndPic);
        final TableInfo _existingChapterEndPic = TableInfo.read(db, "chapter_end_pic");
        if (!_infoChapterEndPic.equals(_existingChapterEndPic)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_end_pic(com.fenrivel.novel.db.entity.ReaderPicEntity).\n"
                  + " Expected:\n" + _infoChapterEndPic + "\n"
                  + " Found:\n" + _existingChapterEndPic);
        }
        // The autoincrement id is expected as an INTEGER primary key at position 1; the
        // AUTOINCREMENT keyword itself is not part of this comparison.
        final HashMap<String, TableInfo.Column> _columnsTUnderlineTemp = new HashMap<String, TableInfo.Column>(9);
        _columnsTUnderlineTemp.put("underline_temp_id", new TableInfo.Column("underline_temp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("chapter_version", new TableInfo.Column("chapter_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("start_para_id", new TableInfo.Column("start_para_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("start_offset_in_para", new TableInfo.Column("start_offset_in_para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("end_para_id", new TableInfo.Column("end_para_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("end_offset_in_para", new TableInfo.Column("end_offset_in_para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineTemp.put("underline_text", new TableInfo.Column("underline_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUnderlineTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUnderlineTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTUnderlineTemp = new TableInfo("t_underline_temp", _columnsTUnderlineTemp, _foreignKeysTUnderlineTemp, _indicesTUnderlineTemp);
        final TableInfo _existingTUnderlineTemp = TableInfo.read(db, "t_underline_temp");
        if (!_infoTUnderlineTemp.equals(_existingTUnderlineTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "t_underline_temp(com.fenrivel.novel.db.entity.TempUnderline).\n"
                  + " Expected:\n" + _infoTUnderlineTemp + "\n"
                  + " Found:\n" + _existingTUnderlineTemp);
        }
        // Ten columns; is_deleted is the only column not also present in the temp underline table.
        final HashMap<String, TableInfo.Column> _columnsTUnderlineRemote = new HashMap<String, TableInfo.Column>(10);
        _columnsTUnderlineRemote.put("underline_id", new TableInfo.Column("underline_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("chapter_version", new TableInfo.Column("chapter_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("start_para_id", new TableInfo.Column("start_para_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("start_offset_in_para", new TableInfo.Column("start_offset_in_para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("end_para_id", new TableInfo.Column("end_para_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("end_offset_in_para", new TableInfo.Column("end_offset_in_para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("underline_text", new TableInfo.Column("underline_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUnderlineRemote.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUnderlineRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUnderlineRemote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTUnderlineRemote = new TableInfo("t_underline_remote", _columnsTUnderlineRemote, _foreignKeysTUnderlineRemote, _indicesTUnderlineRemote);
        final TableInfo _existingTUnderlineRemote = TableInfo.read(db, "t_underline_remote");
        if (!_infoTUnderlineRemote.equals(_existingTUnderlineRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "t_underline_remote(com.fenrivel.novel.db.entity.RemoteUnderline).\n"
                  + " Expected:\n" + _infoTUnderlineRemote + "\n"
                  + " Found:\n" + _existingTUnderlineRemote);
        }
        // Reached only when all twelve tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55c18c3acef8f21000049f198e9567d8", "c0e969e9c83c092be57706f85a21a8fd");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the real helper, with the RoomOpenHelper above as
    // its callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names are the only tables the tracker knows; an observer asking for a table missing
    // from this list cannot be registered, so new tables must be added here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_book","t_bookshelf","t_book_progress","t_search_record","t_book_download","t_book_history","t_comic_chapter_download_status","book_download_state_table","t_comic_catalog_detail","chapter_end_pic","t_underline_temp","t_underline_remote");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes run in one transaction, so either every table is emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_book`");
      _db.execSQL("DELETE FROM `t_bookshelf`");
      _db.execSQL("DELETE FROM `t_book_progress`");
      _db.execSQL("DELETE FROM `t_search_record`");
      _db.execSQL("DELETE FROM `t_book_download`");
      _db.execSQL("DELETE FROM `t_book_history`");
      _db.execSQL("DELETE FROM `t_comic_chapter_download_status`");
      _db.execSQL("DELETE FROM `book_download_state_table`");
      _db.execSQL("DELETE FROM `t_comic_catalog_detail`");
      _db.execSQL("DELETE FROM `chapter_end_pic`");
      _db.execSQL("DELETE FROM `t_underline_temp`");
      _db.execSQL("DELETE FROM `t_underline_remote`");
      // Marks success only after the last delete; an exception skips this and endTransaction rolls
      // back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, even after a failed delete.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller wrapped this call in its own
      // transaction, inTransaction() is still true here and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDownloadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChapterDownloadStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CatalogDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookshelfDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookProgressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChapterEndPicDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UnderlineDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist; any move between schema versions relies on migrations given to the
    // builder.
    return Arrays.asList();
  }

  @Override
  public BookDownloadDao bookChapterDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          // The implementation receives this database, so every DAO shares the same open helper
          // and transactions.
          bookDao = new BookDownloadDaoImpl(this);
        }
        return bookDao;
      }
    }
  }

  /** bookChapterDao under the name the database's companion calls it by. */
  @Override
  public BookDownloadDao chapterDao() {
    // Delegates to bookChapterDao(), so both names return the very same cached instance.
    return bookChapterDao();
  }

  @Override
  public ChapterDownloadStatusDao historyDao() {
    if (bookshelfDao != null) {
      return bookshelfDao;
    } else {
      synchronized(this) {
        if(bookshelfDao == null) {
          bookshelfDao = new ChapterDownloadStatusDaoImpl(this);
        }
        return bookshelfDao;
      }
    }
  }

  @Override
  public CatalogDetailDao extraInfoDao() {
    if (bookProgressDao != null) {
      return bookProgressDao;
    } else {
      synchronized(this) {
        if(bookProgressDao == null) {
          bookProgressDao = new CatalogDetailDaoImpl(this);
        }
        return bookProgressDao;
      }
    }
  }

  @Override
  public BookshelfDao bookDao() {
    if (comicChapterDl_ != null) {
      return comicChapterDl_;
    } else {
      synchronized(this) {
        if(comicChapterDl_ == null) {
          comicChapterDl_ = new BookDao2(this);
        }
        return comicChapterDl_;
      }
    }
  }

  @Override
  public BookProgressDao progressDao() {
    if (bookDownloadDao != null) {
      return bookDownloadDao;
    } else {
      synchronized(this) {
        if(bookDownloadDao == null) {
          bookDownloadDao = new BookProgressDaoImpl(this);
        }
        return bookDownloadDao;
      }
    }
  }

  @Override
  public SearchRecordDao localShelfDao() {
    if (underlineRemoteDao != null) {
      return underlineRemoteDao;
    } else {
      synchronized(this) {
        if(underlineRemoteDao == null) {
          underlineRemoteDao = new SearchRecordDaoImpl(this);
        }
        return underlineRemoteDao;
      }
    }
  }

  @Override
  public ChapterEndPicDao bookshelfDao() {
    if (bookHistoryDao != null) {
      return bookHistoryDao;
    } else {
      synchronized(this) {
        if(bookHistoryDao == null) {
          bookHistoryDao = new ChapterEndPicDaoImpl(this);
        }
        return bookHistoryDao;
      }
    }
  }

  @Override
  public UnderlineDao userDao() {
    if (comicCatalogDao != null) {
      return comicCatalogDao;
    } else {
      synchronized(this) {
        if(comicCatalogDao == null) {
          comicCatalogDao = new UnderlineDaoImpl(this);
        }
        return comicCatalogDao;
      }
    }
  }
}
