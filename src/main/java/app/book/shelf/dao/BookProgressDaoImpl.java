/*
 * Saves and loads reading-progress records in the t_book_progress table through Room. Writes go
 * through one insertion adapter, built in the constructor, which binds all eighteen columns of a
 * BookProgress into an INSERT OR REPLACE statement, and insertBookProgress runs that adapter
 * inside a transaction. The four read methods each run a SELECT * on the shared database, find
 * every column's index by name, and rebuild each row into a BookProgress. In every direction,
 * nullable text becomes SQL NULL, the finish flag is stored as 1 or 0, and the book type goes
 * through AppUtils converters between BookKind and an integer.
 */
package app.book.shelf.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.player.callback.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class BookProgressDaoImpl implements BookProgressDao {
  /**
   * Database handle shared by every method here; it opens the insert transaction and runs each
   * query.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on every insert, so the statement text and the
   * binding code are set up only once.
   */
  public final EntityInsertionAdapter<BookProgress> __insertionAdapterOfBookProgress;

  public BookProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookProgress = new EntityInsertionAdapter<BookProgress>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions: bind must use index 1 for chapter_id
        // through 18 for last_play_live_audio_id in this exact order. If a row clashes with an
        // existing row on a key or unique constraint, OR REPLACE deletes the old row and stores
        // the new one instead of failing.
        return "INSERT OR REPLACE INTO `t_book_progress` (`chapter_id`,`chapter_index`,`chapter_title`,`page_index`,`progress_rate`,`tts_progress_rate`,`video_position`,`sync`,`update_time`,`cover_url`,`name`,`is_finish`,`book_id`,`book_type`,`book_status`,`genre`,`serial_count`,`last_play_live_audio_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookProgress value) {
        // Each nullable String field is bound as SQL NULL when it is null, so the column stores
        // NULL and the readers below map it back to null.
        if (value.chapterId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.chapterId);
        }
        // Primitive fields cannot be null, so they are bound directly with no null check.
        stmt.bindLong(2, value.chapterIndex);
        if (value.chapterTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chapterTitle);
        }
        stmt.bindLong(4, value.pageIndex);
        // Both rates are bound as doubles here but read back with getFloat, so a value keeps its
        // float precision when it is reloaded.
        stmt.bindDouble(5, value.progressRate);
        stmt.bindDouble(6, value.ttsProgressRate);
        stmt.bindLong(7, value.videoPosition);
        stmt.bindLong(8, value.sync);
        stmt.bindLong(9, value.updateTime);
        if (value.coverUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.coverUrl);
        }
        if (value.bookName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.bookName);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // treat any non-zero value as true.
        final int _tmp = value.isFinish ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.bookId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.bookId);
        }
        // The BookKind is turned into an Integer before binding. When the converter returns null,
        // column 14 gets SQL NULL, and that row then never matches a book_type = ? lookup.
        final Integer _tmp_1 = AppUtils.toIntegerValue(value.bookType);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.status == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.status);
        }
        stmt.bindLong(16, value.genre);
        stmt.bindLong(17, value.serialCount);
        if (value.lastPlayLiveAudioId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lastPlayLiveAudioId);
        }
      }
    };
  }

  @Override
  public long[] insertBookProgress(final BookProgress... bookProgress) {
    // Room's guard: this blocking call must not run while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole varargs batch commit together. If one row fails, none of the
    // rows are kept.
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order. With no arguments, the array is empty
      // and nothing is written.
      long[] _result = __insertionAdapterOfBookProgress.insertAndReturnIdsArray(bookProgress);
      // Marks the work for commit. If the insert throws, this line is skipped and endTransaction
      // rolls the batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing or rolling back, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public List<BookProgress> getAllBookProgress() {
    // No WHERE or ORDER BY clause, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM t_book_progress ";
    // The query object comes from Room's pool with zero arguments and must go back through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name once, before the loop, and each throws if the column is
      // missing. That makes the mapping independent of the table's physical column order.
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_rate");
      final int _cursorIndexOfTtsProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_progress_rate");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfLastPlayLiveAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_live_audio_id");
      // Sized to the row count so the list does not grow during the loop. An empty table gives an
      // empty list, never null.
      final List<BookProgress> _result = new ArrayList<BookProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // book_id and book_type are read first because the BookProgress constructor takes them.
        // All other fields are set on the object afterwards.
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBookType);
        }
        // A NULL book_type reaches the converter as a null Integer rather than 0.
        final BookKind _tmpBookType = AppUtils.toEnumValue(_tmp);
        final BookProgress _item = new BookProgress(_tmpBookId,_tmpBookType);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _item.chapterId = null;
        } else {
          _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _item.chapterTitle = null;
        } else {
          _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        _item.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        // Both rates are read as floats, matching the float fields that were widened to double on
        // insert.
        _item.progressRate = _cursor.getFloat(_cursorIndexOfProgressRate);
        _item.ttsProgressRate = _cursor.getFloat(_cursorIndexOfTtsProgressRate);
        _item.videoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        _item.sync = _cursor.getInt(_cursorIndexOfSync);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item.coverUrl = null;
        } else {
          _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinish);
        // Any non-zero value reads as true. For example, 1 gives true and 0 gives false.
        _item.isFinish = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.genre = _cursor.getInt(_cursorIndexOfGenre);
        _item.serialCount = _cursor.getInt(_cursorIndexOfSerialCount);
        if (_cursor.isNull(_cursorIndexOfLastPlayLiveAudioId)) {
          _item.lastPlayLiveAudioId = null;
        } else {
          _item.lastPlayLiveAudioId = _cursor.getString(_cursorIndexOfLastPlayLiveAudioId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even if mapping throws: the cursor is closed first, then the pooled query
      // is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookProgress getBookProgress(String bookId, BookKind bookType) {
    // Both conditions must hold. Because SQL's `= NULL` is never true, a null bookId or a book
    // type that converts to null finds no row, and the method returns null.
    final String _sql = "SELECT * FROM t_book_progress WHERE book_id = ? AND book_type = ?";
    // Two placeholders: 1 is book_id and 2 is book_type, matching the order in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    // The same converter as on insert, so the integer searched for is the one stored for this
    // BookKind.
    final Integer _tmp = AppUtils.toIntegerValue(bookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The same guard as on insert, checked once the arguments are bound and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_rate");
      final int _cursorIndexOfTtsProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_progress_rate");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfLastPlayLiveAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_live_audio_id");
      final BookProgress _result;
      // Only the first matching row is mapped. If several rows match both conditions, the others
      // are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookType);
        }
        // A stored integer becomes a BookKind again here, the reverse of the conversion used when
        // binding.
        final BookKind _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        _result = new BookProgress(_tmpBookId,_tmpBookType);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _result.chapterId = null;
        } else {
          _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _result.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _result.chapterTitle = null;
        } else {
          _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        _result.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        _result.progressRate = _cursor.getFloat(_cursorIndexOfProgressRate);
        _result.ttsProgressRate = _cursor.getFloat(_cursorIndexOfTtsProgressRate);
        _result.videoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        _result.sync = _cursor.getInt(_cursorIndexOfSync);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _result.coverUrl = null;
        } else {
          _result.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _result.bookName = null;
        } else {
          _result.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
        _result.isFinish = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.genre = _cursor.getInt(_cursorIndexOfGenre);
        _result.serialCount = _cursor.getInt(_cursorIndexOfSerialCount);
        if (_cursor.isNull(_cursorIndexOfLastPlayLiveAudioId)) {
          _result.lastPlayLiveAudioId = null;
        } else {
          _result.lastPlayLiveAudioId = _cursor.getString(_cursorIndexOfLastPlayLiveAudioId);
        }
      } else {
        // Returned when no row matches, so callers must handle a null result rather than an empty
        // object.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup happens in finally, so the cursor and pooled query are freed whether a row was
      // found, none was, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookProgress> getBookProgressByType(BookKind bookType) {
    // Filters on book type alone and returns every match. A type that converts to null binds NULL
    // and gives an empty list.
    final String _sql = "SELECT * FROM t_book_progress WHERE book_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converted exactly as on insert, so the stored integer and the searched integer agree.
    final Integer _tmp = AppUtils.toIntegerValue(bookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_rate");
      final int _cursorIndexOfTtsProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_progress_rate");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfLastPlayLiveAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_live_audio_id");
      // The result list is never null; when no book of this type exists, it is simply empty.
      final List<BookProgress> _result = new ArrayList<BookProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookType);
        }
        // Each item is rebuilt with the type read from its own row rather than the bookType
        // argument, though the two agree because of the filter.
        final BookKind _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        final BookProgress _item = new BookProgress(_tmpBookId,_tmpBookType);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _item.chapterId = null;
        } else {
          _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _item.chapterTitle = null;
        } else {
          _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        _item.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        _item.progressRate = _cursor.getFloat(_cursorIndexOfProgressRate);
        _item.ttsProgressRate = _cursor.getFloat(_cursorIndexOfTtsProgressRate);
        _item.videoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        _item.sync = _cursor.getInt(_cursorIndexOfSync);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item.coverUrl = null;
        } else {
          _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
        _item.isFinish = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.genre = _cursor.getInt(_cursorIndexOfGenre);
        _item.serialCount = _cursor.getInt(_cursorIndexOfSerialCount);
        if (_cursor.isNull(_cursorIndexOfLastPlayLiveAudioId)) {
          _item.lastPlayLiveAudioId = null;
        } else {
          _item.lastPlayLiveAudioId = _cursor.getString(_cursorIndexOfLastPlayLiveAudioId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, even when the loop throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookProgress> getBookProgressBySync(int isSync) {
    // Returns rows whose sync value equals the argument exactly, newest first by update_time. For
    // example, rows with update_time 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM t_book_progress WHERE sync = ? ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long, so the comparison is numeric against the stored integer.
    _statement.bindLong(_argIndex, isSync);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
      final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
      final int _cursorIndexOfProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_rate");
      final int _cursorIndexOfTtsProgressRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_progress_rate");
      final int _cursorIndexOfVideoPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "video_position");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfLastPlayLiveAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_live_audio_id");
      // Sized from the cursor count. No matching sync value gives an empty list.
      final List<BookProgress> _result = new ArrayList<BookProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBookType);
        }
        final BookKind _tmpBookType = AppUtils.toEnumValue(_tmp);
        final BookProgress _item = new BookProgress(_tmpBookId,_tmpBookType);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _item.chapterId = null;
        } else {
          _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _item.chapterTitle = null;
        } else {
          _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        _item.pageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
        _item.progressRate = _cursor.getFloat(_cursorIndexOfProgressRate);
        _item.ttsProgressRate = _cursor.getFloat(_cursorIndexOfTtsProgressRate);
        _item.videoPosition = _cursor.getLong(_cursorIndexOfVideoPosition);
        _item.sync = _cursor.getInt(_cursorIndexOfSync);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item.coverUrl = null;
        } else {
          _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinish);
        _item.isFinish = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.genre = _cursor.getInt(_cursorIndexOfGenre);
        _item.serialCount = _cursor.getInt(_cursorIndexOfSerialCount);
        if (_cursor.isNull(_cursorIndexOfLastPlayLiveAudioId)) {
          _item.lastPlayLiveAudioId = null;
        } else {
          _item.lastPlayLiveAudioId = _cursor.getString(_cursorIndexOfLastPlayLiveAudioId);
        }
        // Items are added in cursor order, so the list keeps the update_time DESC ordering of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed on every path, the same cleanup as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
