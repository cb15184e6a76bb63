/*
 * Stores and reads books, bookshelf entries and reading-history entries in the SQLite tables
 * t_book, t_bookshelf and t_book_history through Room. The constructor builds the insert and
 * delete adapters and shared statements once, all bound to the same RoomDatabase. Each public
 * method then takes one of two paths. Writes run an adapter or compiled statement between
 * beginTransaction, setTransactionSuccessful and endTransaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments, copy cursor columns into entity objects, and close the cursor
 * and release the query in a finally block. Shelf and history rows are keyed by book id plus a
 * BookKind that AppUtils converts to and from an integer column, and book details are attached to
 * them by a LEFT JOIN on book_id.
 */
package app.book.shelf.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.db.Book;
import app.book.db.BookHistory;
import app.book.db.Bookshelf;
import app.book.history.entity.BookshelfItem;
import app.book.model.BookKind;
import app.player.callback.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of BookshelfDao. Every public DAO method calls
 * assertNotSuspendingTransaction before touching the database. They are blocking calls and must
 * not be made from inside a suspending Room transaction.
 */
public final class BookDao2 implements BookshelfDao {
  /**
   * Database shared by all adapters and queries in this class. It supplies transactions, statement
   * compilation and the query call that produces each cursor.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole Book rows with INSERT OR REPLACE. A row that conflicts on a unique key is
   * replaced rather than causing a failure.
   */
  public final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  /**
   * Writes Bookshelf rows, including add_status, with INSERT OR REPLACE. Used only by
   * insertBookshelfItems.
   */
  public final EntityInsertionAdapter<Bookshelf> __insertionAdapterOfBookshelf;

  /**
   * Writes BookHistory rows with INSERT OR REPLACE. It uses the same columns as the shelf adapter
   * except add_status, which t_book_history is not given.
   */
  public final EntityInsertionAdapter<BookHistory> __insertionAdapterOfBookHistory;

  /**
   * Deletes a shelf row matched on both book_id and the integer form of book_type. An entry with
   * the right id but a different kind stays in place.
   */
  public final EntityDeletionOrUpdateAdapter<Bookshelf> __deletionAdapterOfBookshelf;

  /**
   * Deletes a history row matched on book_id and book_type, the same composite match the shelf
   * deletion adapter uses.
   */
  public final EntityDeletionOrUpdateAdapter<BookHistory> __deletionAdapterOfBookHistory;

  /**
   * Pooled statement that empties t_book_history. clearBookHistory acquires it and must hand it
   * back with release after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearBookHistory;

  /**
   * Builds every SQL string and bind routine up front, so later calls only bind values and
   * execute. The argument must be the database that owns the three tables, because every adapter
   * compiles its statements against it.
   */
  public BookDao2(final RoomDatabase __db) {
    this.__db = __db;
    // The 36 column names in the INSERT must stay in the same order as the bind positions 1 to 36
    // below. Adding a Book column means updating the name list, the placeholder count and a new
    // bind index together.
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_book` (`author`,`book_id`,`name`,`listen_bookshelf_name`,`cover_url`,`create_time`,`genre_type`,`is_finish`,`last_serial_count`,`serial_count`,`tts_status`,`update_status`,`update_time`,`is_exclusive`,`recommend_info`,`recommend_group_id`,`book_status`,`last_chapter_title`,`last_chapter_update_time`,`language`,`filtered_by_age_gate`,`category_info`,`genre`,`novel_text_type`,`comic_show_type`,`publish_frequency`,`last_publish_time`,`last_chapter_first_pass_time`,`last_chapter_index`,`last_tts_chapter_index`,`show_creation_status`,`has_latest_catalog`,`first_chapter_item_id`,`tts_availability`,`related_live_audio_ids`,`related_novel_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Book into the insert statement by position. Each nullable String field becomes
      // SQL NULL when null, because bindString is only called with a value. Primitive longs and
      // ints are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Position 1 is author because author is listed first in the INSERT column list, ahead of
        // book_id.
        if (value.author == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.author);
        }
        if (value.bookId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bookId);
        }
        if (value.bookName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bookName);
        }
        if (value.listenBookshelfName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.listenBookshelfName);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coverUrl);
        }
        // create_time and genre_type are primitives, so they are always bound and never NULL.
        stmt.bindLong(6, value.createTime);
        stmt.bindLong(7, value.genreType);
        // SQLite has no boolean type, so isFinish is stored as 1 or 0. The readers below decode
        // any non-zero value back to true.
        final int _tmp = value.isFinish ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.lastSerialCount == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lastSerialCount);
        }
        if (value.serialCount == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.serialCount);
        }
        stmt.bindLong(11, value.ttsStatus);
        if (value.updateStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.updateStatus);
        }
        stmt.bindLong(13, value.updateTime);
        final int _tmp_1 = value.isExclusive ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.recommendInfo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.recommendInfo);
        }
        if (value.recommendGroupId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.recommendGroupId);
        }
        if (value.bookStatus == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.bookStatus);
        }
        if (value.lastChapterTitle == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lastChapterTitle);
        }
        if (value.lastChapterUpdateTime == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.lastChapterUpdateTime);
        }
        if (value.language == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.language);
        }
        // The field filteredByPelneFen is written to the filtered_by_age_gate column as 1 or 0.
        // The readers in this class map that column back to the same field.
        final int _tmp_2 = value.filteredByPelneFen ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.categoryInfo == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.categoryInfo);
        }
        stmt.bindLong(23, value.genre);
        stmt.bindLong(24, value.novelTextType);
        if (value.comicShowType == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.comicShowType);
        }
        if (value.publishFrequency == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.publishFrequency);
        }
        if (value.lastPublishTime == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.lastPublishTime);
        }
        if (value.lastChapterFirstPassTime == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.lastChapterFirstPassTime);
        }
        if (value.lastChapterIndex == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.lastChapterIndex);
        }
        if (value.lastTtsChapterIndex == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.lastTtsChapterIndex);
        }
        if (value.showCreationStatus == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.showCreationStatus);
        }
        final int _tmp_3 = value.hasLatestCatalog ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        if (value.firstChapterItemId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.firstChapterItemId);
        }
        if (value.ttsAvailability == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.ttsAvailability);
        }
        if (value.relatedLiveAudioIds == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.relatedLiveAudioIds);
        }
        if (value.relatedNovelId == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.relatedNovelId);
        }
      }
    };
    // Insert adapter for shelf rows. Its seven columns include add_status, which the history
    // adapter lacks.
    this.__insertionAdapterOfBookshelf = new EntityInsertionAdapter<Bookshelf>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a caller re-add an existing shelf entry to refresh its times and
        // status instead of getting a constraint failure, provided the table has a unique key that
        // the row collides on.
        return "INSERT OR REPLACE INTO `t_bookshelf` (`book_id`,`book_type`,`add_type`,`create_time`,`update_time`,`pool_id`,`add_status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookshelf value) {
        if (value.bookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookId);
        }
        // book_type is stored as the Integer that AppUtils.toIntegerValue returns for the
        // BookKind. When that conversion gives null, the column is bound as NULL.
        final Integer _tmp = AppUtils.toIntegerValue(value.bookType);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.addType);
        stmt.bindLong(4, value.createTime);
        stmt.bindLong(5, value.updateTime);
        stmt.bindLong(6, value.poolId);
        stmt.bindLong(7, value.addStatus);
      }
    };
    // Insert adapter for history rows. It is called only from insertBookHistory.
    this.__insertionAdapterOfBookHistory = new EntityInsertionAdapter<BookHistory>(__db) {
      @Override
      public String createQuery() {
        // Uses six columns with no add_status, so a history row carries id, kind, add type, two
        // timestamps and pool id.
        return "INSERT OR REPLACE INTO `t_book_history` (`book_id`,`book_type`,`add_type`,`create_time`,`update_time`,`pool_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookHistory value) {
        if (value.bookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookId);
        }
        final Integer _tmp = AppUtils.toIntegerValue(value.bookType);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.addType);
        stmt.bindLong(4, value.createTime);
        stmt.bindLong(5, value.updateTime);
        stmt.bindLong(6, value.poolId);
      }
    };
    // Delete adapter for t_book keyed on book_id alone. It is constructed here but not kept in a
    // field.
    new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_book` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        if (value.bookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookId);
        }
      }
    };
    // Shelf delete adapter. Its bind order must match the two placeholders, id first and kind
    // second.
    this.__deletionAdapterOfBookshelf = new EntityDeletionOrUpdateAdapter<Bookshelf>(__db) {
      @Override
      public String createQuery() {
        // A NULL bound for either placeholder makes the comparison evaluate to NULL in SQL, so
        // such an item deletes nothing and adds 0 to the returned count.
        return "DELETE FROM `t_bookshelf` WHERE `book_id` = ? AND `book_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookshelf value) {
        if (value.bookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookId);
        }
        // Uses the same BookKind-to-Integer conversion as the insert adapter, so a row written by
        // one can be matched by the other.
        final Integer _tmp = AppUtils.toIntegerValue(value.bookType);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // History delete adapter. It follows the same id-plus-kind match and bind order as the shelf
    // deletion adapter.
    this.__deletionAdapterOfBookHistory = new EntityDeletionOrUpdateAdapter<BookHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_book_history` WHERE `book_id` = ? AND `book_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookHistory value) {
        if (value.bookId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookId);
        }
        final Integer _tmp = AppUtils.toIntegerValue(value.bookType);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    // Statement shared through Room's pool. acquire reuses one compiled statement across calls,
    // and release must follow every acquire.
    this.__preparedStmtOfClearBookHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_book_history";
        return _query;
      }
    };
    // Statement that would empty t_bookshelf. It is built but not stored in a field.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_bookshelf";
        return _query;
      }
    };
  }

  /**
   * Inserts all given shelf entries in one transaction, so either every row is written or, if any
   * insert throws, none are.
   */
  @Override
  public long[] insertBookshelfItems(final Bookshelf... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item, in argument order. For example, three items yield an array of
      // length 3.
      long[] _result = __insertionAdapterOfBookshelf.insertAndReturnIdsArray(items);
      // Marking success before endTransaction is what commits the batch. If an exception skips
      // this call, endTransaction rolls the inserts back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Finds the history row for one book id and kind, or returns null when none matches. Only
   * t_book_history columns are read, with no book details.
   */
  @Override
  public BookHistory getBookHistory(final String bookId, final BookKind bookType) {
    // LIMIT 1 means at most one row is read even if several share the same id and kind.
    final String _sql = "SELECT * FROM t_book_history WHERE book_id = ? AND book_type = ? LIMIT 1";
    // Takes a query object from Room's pool sized for two arguments. The finally block below must
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Unlike getBookshelfItem, this method binds bookId without a null branch.
    _statement.bindString(_argIndex, bookId);
    _argIndex = 2;
    // The kind is converted the same way as on insert, so a stored row is found only if the same
    // BookKind produces the same integer.
    final Integer _tmp = AppUtils.toIntegerValue(bookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside a transaction with no cancellation signal, returning a cursor that
    // must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name from SELECT *, so a table whose columns are reordered still
      // maps correctly. A missing column throws instead of returning -1.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "add_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "pool_id");
      final BookHistory _result;
      // moveToFirst is false on an empty cursor. In that case the method returns null rather than
      // an empty object.
      if(_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final BookKind _tmpBookType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookType);
        }
        // A NULL book_type cell is passed to AppUtils as a null Integer. The resulting BookKind
        // comes from that helper.
        _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        // Id and kind go through the constructor, and the remaining columns are copied into fields
        // afterwards.
        _result = new BookHistory(_tmpBookId,_tmpBookType);
        _result.addType = _cursor.getInt(_cursorIndexOfAddType);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.poolId = _cursor.getLong(_cursorIndexOfPoolId);
      } else {
        // No matching row. Callers must handle the null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. Both steps run even when
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shelf entry for one book id and kind, including add_status, or null when none
   * matches.
   */
  @Override
  public Bookshelf getBookshelfItem(final String bookId, final BookKind bookType) {
    // Reads at most one row. A null bookId is bound as NULL, which matches no row, so the result
    // is then null.
    final String _sql = "SELECT * FROM t_bookshelf  WHERE book_id = ? AND book_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bookId is bound as SQL NULL here instead of being passed to bindString.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final Integer _tmp = AppUtils.toIntegerValue(bookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "add_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "pool_id");
      final int _cursorIndexOfAddStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "add_status");
      final Bookshelf _result;
      if(_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final BookKind _tmpBookType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookType);
        }
        _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        _result = new Bookshelf(_tmpBookId,_tmpBookType);
        _result.addType = _cursor.getInt(_cursorIndexOfAddType);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.poolId = _cursor.getLong(_cursorIndexOfPoolId);
        _result.addStatus = _cursor.getInt(_cursorIndexOfAddStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one shelf entry merged with its book details from t_book, or null when no shelf row
   * matches the id and kind.
   */
  @Override
  public BookshelfItem getBookshelfWithDetail(final String bookId, final BookKind bookType) {
    // The LEFT JOIN keeps the shelf row even when t_book has no matching book. The b.* columns
    // then come back NULL. The select list fixes column positions, from 0 for f.book_id to 30 for
    // b.tts_availability, and the reads below depend on that exact order.
    final String _sql = "SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id,b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time,b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status,b.listen_bookshelf_name,b.last_chapter_title,b.last_chapter_update_time,b.filtered_by_age_gate,b.genre,b.category_info,b.last_chapter_index,b.show_creation_status,b.first_chapter_item_id,b.language,b.tts_availability  FROM t_bookshelf AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id WHERE f.book_id = ? AND f.book_type = ? LIMIT 1";
    // Only two arguments are used, the book id and the kind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    final Integer _tmp = AppUtils.toIntegerValue(bookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The returned columns are read by fixed index, not by name, because the explicit select list
    // makes their positions known.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BookshelfItem _result;
      // An empty result means no shelf row matched, because the LEFT JOIN never removes shelf
      // rows.
      if(_cursor.moveToFirst()) {
        _result = new BookshelfItem();
        final String _tmpBookId;
        // Index 0 is f.book_id from the shelf table, so it stays filled even when no book row
        // joined.
        if (_cursor.isNull(0)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(0);
        }
        _result.bookId = _tmpBookId;
        final BookKind _tmpBookType;
        final Integer _tmp_1;
        if (_cursor.isNull(1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(1);
        }
        _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        _result.bookType = _tmpBookType;
        // Indexes 2 to 4 are the shelf's add_type, update_time and pool_id.
        _result.addType = _cursor.getInt(2);
        _result.updateTime = _cursor.getLong(3);
        _result.poolId = _cursor.getLong(4);
        if (_cursor.isNull(5)) {
          _result.bookName = null;
        } else {
          _result.bookName = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _result.coverUrl = null;
        } else {
          _result.coverUrl = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _result.lastSerialCount = null;
        } else {
          _result.lastSerialCount = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _result.serialCount = null;
        } else {
          _result.serialCount = _cursor.getString(8);
        }
        if (_cursor.isNull(9)) {
          _result.updateStatus = null;
        } else {
          _result.updateStatus = _cursor.getString(9);
        }
        if (_cursor.isNull(10)) {
          _result.author = null;
        } else {
          _result.author = _cursor.getString(10);
        }
        // Index 11 is b.is_finish. It is read with getInt and no null check, so for a shelf row
        // without a book its value depends on how the cursor reports NULL as an int.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(11);
        _result.isFinish = _tmp_2 != 0;
        // Index 12 is f.create_time, the shelf row's creation time, not the book's.
        _result.createTime = _cursor.getLong(12);
        // The select list repeats f.update_time at index 13. updateTime is filled again from index
        // 3, which holds the same value.
        _result.updateTime = _cursor.getLong(3);
        _result.genreType = _cursor.getInt(14);
        _result.ttsStatus = _cursor.getInt(15);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(16);
        _result.isExclusive = _tmp_3 != 0;
        if (_cursor.isNull(17)) {
          _result.recommendInfo = null;
        } else {
          _result.recommendInfo = _cursor.getString(17);
        }
        if (_cursor.isNull(18)) {
          _result.recommendGroupId = null;
        } else {
          _result.recommendGroupId = _cursor.getString(18);
        }
        if (_cursor.isNull(19)) {
          _result.bookStatus = null;
        } else {
          _result.bookStatus = _cursor.getString(19);
        }
        if (_cursor.isNull(20)) {
          _result.listenBookshelfName = null;
        } else {
          _result.listenBookshelfName = _cursor.getString(20);
        }
        if (_cursor.isNull(21)) {
          _result.lastChapterTitle = null;
        } else {
          _result.lastChapterTitle = _cursor.getString(21);
        }
        if (_cursor.isNull(22)) {
          _result.lastChapterUpdateTime = null;
        } else {
          _result.lastChapterUpdateTime = _cursor.getString(22);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(23);
        // Index 23 is b.filtered_by_age_gate. A non-zero value sets filteredByPelneFen to true. In
        // this select list genre (24) comes before category_info (25).
        _result.filteredByPelneFen = _tmp_4 != 0;
        _result.genre = _cursor.getInt(24);
        if (_cursor.isNull(25)) {
          _result.categoryInfo = null;
        } else {
          _result.categoryInfo = _cursor.getString(25);
        }
        if (_cursor.isNull(26)) {
          _result.lastChapterIndex = null;
        } else {
          _result.lastChapterIndex = _cursor.getString(26);
        }
        if (_cursor.isNull(27)) {
          _result.showCreationStatus = null;
        } else {
          _result.showCreationStatus = _cursor.getString(27);
        }
        if (_cursor.isNull(28)) {
          _result.firstChapterItemId = null;
        } else {
          _result.firstChapterItemId = _cursor.getString(28);
        }
        if (_cursor.isNull(29)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(29);
        }
        if (_cursor.isNull(30)) {
          _result.ttsAvailability = null;
        } else {
          _result.ttsAvailability = _cursor.getString(30);
        }
      } else {
        // No shelf row for this id and kind.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every history row whose kind is among the given kinds. For example, two kinds produce
   * "DELETE FROM t_book_history WHERE book_type IN (?,?)".
   */
  @Override
  public void deleteHistoryByType(final BookKind... bookType) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the argument count.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM t_book_history WHERE book_type IN (");
    final int _inputSize = bookType.length;
    // Appends one "?" per element, separated by commas. With zero kinds the list is empty, and
    // SQLite treats IN () as matching no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than from Room's pool, because the text varies with the number of
    // kinds.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding positions start at 1 and advance once per kind, so the i-th kind fills the i-th
    // placeholder. A kind that converts to null binds NULL and matches nothing.
    for (BookKind _item : bookType) {
      final Integer _tmp = AppUtils.toIntegerValue(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction, so it either finishes or is rolled back as a whole.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the given history entries by id and kind, all in one transaction, and returns how many
   * rows were removed.
   */
  @Override
  public int deleteBookHistory(BookHistory... items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and sums the affected-row counts. Two items
      // where only one exists give 1.
      _total +=__deletionAdapterOfBookHistory.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads one full Book by id, or returns null when t_book has no such row.
   */
  @Override
  public Book getBook(final String bookId) {
    // Selects all columns, which are then matched by name below.
    final String _sql = "SELECT * FROM t_book WHERE book_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bookId is bound with bindString directly, with no null branch.
    _statement.bindString(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // A plain single-statement read without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListenBookshelfName = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_bookshelf_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfGenreType = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_type");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfLastSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_serial_count");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfTtsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_status");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusive");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfRecommendGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_group_id");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_title");
      final int _cursorIndexOfLastChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_update_time");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfFilteredByPelneFen = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_by_age_gate");
      final int _cursorIndexOfCategoryInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "category_info");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfNovelTextType = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_text_type");
      final int _cursorIndexOfComicShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comic_show_type");
      final int _cursorIndexOfPublishFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_frequency");
      final int _cursorIndexOfLastPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_publish_time");
      final int _cursorIndexOfLastChapterFirstPassTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_first_pass_time");
      final int _cursorIndexOfLastChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_index");
      final int _cursorIndexOfLastTtsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_tts_chapter_index");
      final int _cursorIndexOfShowCreationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "show_creation_status");
      final int _cursorIndexOfHasLatestCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "has_latest_catalog");
      final int _cursorIndexOfFirstChapterItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_chapter_item_id");
      final int _cursorIndexOfTtsAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_availability");
      final int _cursorIndexOfRelatedLiveAudioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "related_live_audio_ids");
      final int _cursorIndexOfRelatedNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_novel_id");
      final Book _result;
      // With no row, the method skips all column reads and returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        // Book is constructed from its id, and every other column is assigned to a field
        // afterwards.
        _result = new Book(_tmpBookId);
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _result.author = null;
        } else {
          _result.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _result.bookName = null;
        } else {
          _result.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfListenBookshelfName)) {
          _result.listenBookshelfName = null;
        } else {
          _result.listenBookshelfName = _cursor.getString(_cursorIndexOfListenBookshelfName);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _result.coverUrl = null;
        } else {
          _result.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        // Primitive columns such as create_time, genre_type and tts_status are read without a null
        // check.
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.genreType = _cursor.getInt(_cursorIndexOfGenreType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinish);
        _result.isFinish = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfLastSerialCount)) {
          _result.lastSerialCount = null;
        } else {
          _result.lastSerialCount = _cursor.getString(_cursorIndexOfLastSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfSerialCount)) {
          _result.serialCount = null;
        } else {
          _result.serialCount = _cursor.getString(_cursorIndexOfSerialCount);
        }
        _result.ttsStatus = _cursor.getInt(_cursorIndexOfTtsStatus);
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _result.updateStatus = null;
        } else {
          _result.updateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        }
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExclusive);
        _result.isExclusive = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _result.recommendInfo = null;
        } else {
          _result.recommendInfo = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecommendGroupId)) {
          _result.recommendGroupId = null;
        } else {
          _result.recommendGroupId = _cursor.getString(_cursorIndexOfRecommendGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _result.bookStatus = null;
        } else {
          _result.bookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _result.lastChapterTitle = null;
        } else {
          _result.lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterUpdateTime)) {
          _result.lastChapterUpdateTime = null;
        } else {
          _result.lastChapterUpdateTime = _cursor.getString(_cursorIndexOfLastChapterUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilteredByPelneFen);
        // Reverses the 1/0 encoding used on insert. Any non-zero stored value yields true.
        _result.filteredByPelneFen = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfCategoryInfo)) {
          _result.categoryInfo = null;
        } else {
          _result.categoryInfo = _cursor.getString(_cursorIndexOfCategoryInfo);
        }
        _result.genre = _cursor.getInt(_cursorIndexOfGenre);
        _result.novelTextType = _cursor.getInt(_cursorIndexOfNovelTextType);
        if (_cursor.isNull(_cursorIndexOfComicShowType)) {
          _result.comicShowType = null;
        } else {
          _result.comicShowType = _cursor.getString(_cursorIndexOfComicShowType);
        }
        if (_cursor.isNull(_cursorIndexOfPublishFrequency)) {
          _result.publishFrequency = null;
        } else {
          _result.publishFrequency = _cursor.getString(_cursorIndexOfPublishFrequency);
        }
        if (_cursor.isNull(_cursorIndexOfLastPublishTime)) {
          _result.lastPublishTime = null;
        } else {
          _result.lastPublishTime = _cursor.getString(_cursorIndexOfLastPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterFirstPassTime)) {
          _result.lastChapterFirstPassTime = null;
        } else {
          _result.lastChapterFirstPassTime = _cursor.getString(_cursorIndexOfLastChapterFirstPassTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterIndex)) {
          _result.lastChapterIndex = null;
        } else {
          _result.lastChapterIndex = _cursor.getString(_cursorIndexOfLastChapterIndex);
        }
        if (_cursor.isNull(_cursorIndexOfLastTtsChapterIndex)) {
          _result.lastTtsChapterIndex = null;
        } else {
          _result.lastTtsChapterIndex = _cursor.getString(_cursorIndexOfLastTtsChapterIndex);
        }
        if (_cursor.isNull(_cursorIndexOfShowCreationStatus)) {
          _result.showCreationStatus = null;
        } else {
          _result.showCreationStatus = _cursor.getString(_cursorIndexOfShowCreationStatus);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasLatestCatalog);
        _result.hasLatestCatalog = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfFirstChapterItemId)) {
          _result.firstChapterItemId = null;
        } else {
          _result.firstChapterItemId = _cursor.getString(_cursorIndexOfFirstChapterItemId);
        }
        if (_cursor.isNull(_cursorIndexOfTtsAvailability)) {
          _result.ttsAvailability = null;
        } else {
          _result.ttsAvailability = _cursor.getString(_cursorIndexOfTtsAvailability);
        }
        if (_cursor.isNull(_cursorIndexOfRelatedLiveAudioIds)) {
          _result.relatedLiveAudioIds = null;
        } else {
          _result.relatedLiveAudioIds = _cursor.getString(_cursorIndexOfRelatedLiveAudioIds);
        }
        if (_cursor.isNull(_cursorIndexOfRelatedNovelId)) {
          _result.relatedNovelId = null;
        } else {
          _result.relatedNovelId = _cursor.getString(_cursorIndexOfRelatedNovelId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces all given books in one transaction and returns their row ids in argument
   * order.
   */
  @Override
  public long[] insertBooks(Book... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through the same prepared INSERT OR REPLACE. A failure on any item rolls back
      // the whole batch.
      long[] _result = __insertionAdapterOfBook.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every shelf entry without book details, newest update_time first.
   */
  @Override
  public List<Bookshelf> getAllBookshelfItems() {
    // Rows with equal update_time have no defined relative order, because no second sort key is
    // given.
    final String _sql = "SELECT * FROM t_bookshelf ORDER BY update_time DESC";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfAddType = CursorUtil.getColumnIndexOrThrow(_cursor, "add_type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfPoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "pool_id");
      final int _cursorIndexOfAddStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "add_status");
      // Presized to the cursor's row count, so an empty table returns an empty list, never null.
      final List<Bookshelf> _result = new ArrayList<Bookshelf>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final Bookshelf _item;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final BookKind _tmpBookType;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBookType);
        }
        // Each row's kind is rebuilt from its integer column through AppUtils before the entry is
        // constructed.
        _tmpBookType = AppUtils.toEnumValue(_tmp);
        _item = new Bookshelf(_tmpBookId,_tmpBookType);
        _item.addType = _cursor.getInt(_cursorIndexOfAddType);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.poolId = _cursor.getLong(_cursorIndexOfPoolId);
        _item.addStatus = _cursor.getInt(_cursorIndexOfAddStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every history row in one transaction using the shared pooled statement.
   */
  @Override
  public void clearBookHistory() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. It is given back in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBookHistory.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the pool whether the delete
      // succeeded or threw.
      __preparedStmtOfClearBookHistory.release(_stmt);
    }
  }

  /**
   * Deletes the given shelf entries by id and kind in one transaction. It returns the total rows
   * removed, which can be lower than the item count when some entries do not exist.
   */
  @Override
  public int deleteBookshelfItems(Bookshelf... items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Each item contributes 0 or more to the total. Items with a null id or unconvertible kind
      // contribute 0.
      _total +=__deletionAdapterOfBookshelf.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns history rows whose kind is among the given kinds, each joined with its book details,
   * newest update_time first.
   */
  @Override
  public List<app.book.history.entity.BookHistory> getHistoryWithDetailByTypes(
      final BookKind... bookType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOIN keeps history rows that have no book, with b.* columns NULL. This select list
    // differs from the shelf one: after filtered_by_age_gate (23) come category_info (24), genre
    // (25), last_chapter_index (26) and last_tts_chapter_index (27), ending at tts_availability
    // (31). The unqualified book_type in WHERE is resolved by SQLite against the joined tables.
    _stringBuilder.append("SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id,b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time,b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status,b.listen_bookshelf_name,b.last_chapter_title,b.last_chapter_update_time,b.filtered_by_age_gate,b.category_info,b.genre,b.last_chapter_index,b.last_tts_chapter_index,b.show_creation_status,b.first_chapter_item_id,b.language,b.tts_availability FROM t_book_history AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id WHERE book_type IN (");
    final int _inputSize = bookType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorting uses the history row's own update_time, not the book's.
    _stringBuilder.append(") ORDER BY f.update_time DESC");
    final String _sql = _stringBuilder.toString();
    // One argument per requested kind. With three kinds, the pooled query is acquired for 3
    // arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the kinds in order from index 1. A kind that converts to null binds NULL, and a NULL
    // in the IN list matches no row.
    for (BookKind _item : bookType) {
      final Integer _tmp = AppUtils.toIntegerValue(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Placed after binding and before the query, so the assertion still runs before any database
    // access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions that mirror this method's select list. They differ from
      // getAllBookshelfWithDetail from index 24 onward because this list includes
      // last_tts_chapter_index.
      final int _cursorIndexOfBookId = 0;
      final int _cursorIndexOfBookType = 1;
      final int _cursorIndexOfAddType = 2;
      final int _cursorIndexOfUpdateTime = 3;
      final int _cursorIndexOfPoolId = 4;
      final int _cursorIndexOfBookName = 5;
      // listen_bookshelf_name sits at index 20, after book_status at 19, so it is declared out of
      // sequence.
      final int _cursorIndexOfListenBookshelfName = 20;
      final int _cursorIndexOfCoverUrl = 6;
      final int _cursorIndexOfLastSerialCount = 7;
      final int _cursorIndexOfSerialCount = 8;
      final int _cursorIndexOfUpdateStatus = 9;
      final int _cursorIndexOfAuthor = 10;
      final int _cursorIndexOfIsFinish = 11;
      // Index 12 is f.create_time, the history row's creation time. Index 13, the repeated
      // f.update_time, is not given a name here.
      final int _cursorIndexOfCreateTime_1 = 12;
      final int _cursorIndexOfGenreType = 14;
      final int _cursorIndexOfTtsStatus = 15;
      final int _cursorIndexOfIsExclusive = 16;
      final int _cursorIndexOfRecommendInfo = 17;
      final int _cursorIndexOfRecommendGroupId = 18;
      final int _cursorIndexOfBookStatus = 19;
      final int _cursorIndexOfLastChapterTitle = 21;
      final int _cursorIndexOfLastChapterUpdateTime = 22;
      // In this list category_info is at 24 and genre at 25, the reverse of the shelf detail
      // queries.
      final int _cursorIndexOfFilteredByPelneFen = 23;
      final int _cursorIndexOfGenre = 25;
      final int _cursorIndexOfCategoryInfo = 24;
      final int _cursorIndexOfLastChapterIndex = 26;
      final int _cursorIndexOfLastTtsChapterIndex = 27;
      final int _cursorIndexOfShowCreationStatus = 28;
      final int _cursorIndexOfFirstChapterItemId = 29;
      final int _cursorIndexOfLanguage = 30;
      final int _cursorIndexOfTtsAvailability = 31;
      // Presized to the row count. A call with no kinds or no matches returns an empty list.
      final List<app.book.history.entity.BookHistory> _result = new ArrayList<app.book.history.entity.BookHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final app.book.history.entity.BookHistory _item_1;
        _item_1 = new app.book.history.entity.BookHistory();
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item_1.bookId = _tmpBookId;
        final BookKind _tmpBookType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookType);
        }
        // The history row's kind is decoded through AppUtils, the same path the shelf readers use.
        _tmpBookType = AppUtils.toEnumValue(_tmp_1);
        _item_1.bookType = _tmpBookType;
        _item_1.addType = _cursor.getInt(_cursorIndexOfAddType);
        _item_1.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.poolId = _cursor.getLong(_cursorIndexOfPoolId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_1.bookName = null;
        } else {
          _item_1.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item_1.coverUrl = null;
        } else {
          _item_1.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLastSerialCount)) {
          _item_1.lastSerialCount = null;
        } else {
          _item_1.lastSerialCount = _cursor.getString(_cursorIndexOfLastSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfSerialCount)) {
          _item_1.serialCount = null;
        } else {
          _item_1.serialCount = _cursor.getString(_cursorIndexOfSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _item_1.updateStatus = null;
        } else {
          _item_1.updateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item_1.author = null;
        } else {
          _item_1.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinish);
        _item_1.isFinish = _tmp_2 != 0;
        // create_time comes from the history table (f), not from t_book.
        _item_1.createTime = _cursor.getLong(_cursorIndexOfCreateTime_1);
        // Assigns updateTime from index 3 again, the same value as the earlier assignment.
        _item_1.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.genreType = _cursor.getInt(_cursorIndexOfGenreType);
        _item_1.ttsStatus = _cursor.getInt(_cursorIndexOfTtsStatus);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsExclusive);
        _item_1.isExclusive = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _item_1.recommendInfo = null;
        } else {
          _item_1.recommendInfo = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecommendGroupId)) {
          _item_1.recommendGroupId = null;
        } else {
          _item_1.recommendGroupId = _cursor.getString(_cursorIndexOfRecommendGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _item_1.bookStatus = null;
        } else {
          _item_1.bookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        if (_cursor.isNull(_cursorIndexOfListenBookshelfName)) {
          _item_1.listenBookshelfName = null;
        } else {
          _item_1.listenBookshelfName = _cursor.getString(_cursorIndexOfListenBookshelfName);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item_1.lastChapterTitle = null;
        } else {
          _item_1.lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterUpdateTime)) {
          _item_1.lastChapterUpdateTime = null;
        } else {
          _item_1.lastChapterUpdateTime = _cursor.getString(_cursorIndexOfLastChapterUpdateTime);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFilteredByPelneFen);
        _item_1.filteredByPelneFen = _tmp_4 != 0;
        if (_cursor.isNull(_cursorIndexOfCategoryInfo)) {
          _item_1.categoryInfo = null;
        } else {
          _item_1.categoryInfo = _cursor.getString(_cursorIndexOfCategoryInfo);
        }
        _item_1.genre = _cursor.getInt(_cursorIndexOfGenre);
        if (_cursor.isNull(_cursorIndexOfLastChapterIndex)) {
          _item_1.lastChapterIndex = null;
        } else {
          _item_1.lastChapterIndex = _cursor.getString(_cursorIndexOfLastChapterIndex);
        }
        if (_cursor.isNull(_cursorIndexOfLastTtsChapterIndex)) {
          _item_1.lastTtsChapterIndex = null;
        } else {
          _item_1.lastTtsChapterIndex = _cursor.getString(_cursorIndexOfLastTtsChapterIndex);
        }
        if (_cursor.isNull(_cursorIndexOfShowCreationStatus)) {
          _item_1.showCreationStatus = null;
        } else {
          _item_1.showCreationStatus = _cursor.getString(_cursorIndexOfShowCreationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfFirstChapterItemId)) {
          _item_1.firstChapterItemId = null;
        } else {
          _item_1.firstChapterItemId = _cursor.getString(_cursorIndexOfFirstChapterItemId);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item_1.language = null;
        } else {
          _item_1.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfTtsAvailability)) {
          _item_1.ttsAvailability = null;
        } else {
          _item_1.ttsAvailability = _cursor.getString(_cursorIndexOfTtsAvailability);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces all given history entries in one transaction and returns their row ids.
   */
  @Override
  public long[] insertBookHistory(BookHistory... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per item, in argument order. If any insert throws, the whole batch is rolled
      // back.
      long[] _result = __insertionAdapterOfBookHistory.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every shelf entry joined with its book details, newest shelf update first.
   */
  @Override
  public List<BookshelfItem> getAllBookshelfWithDetail() {
    // Same select list and join as getBookshelfWithDetail, but with no WHERE and an ORDER BY.
    // Positions 0 to 30 therefore match that method's fixed reads.
    final String _sql = "SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id,b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time,b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status,b.listen_bookshelf_name,b.last_chapter_title,b.last_chapter_update_time,b.filtered_by_age_gate,b.genre,b.category_info,b.last_chapter_index,b.show_creation_status,b.first_chapter_item_id,b.language,b.tts_availability  FROM t_bookshelf AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id ORDER BY f.update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Named position constants for the fixed select list. They must be kept in step with the SQL
      // string above.
      final int _cursorIndexOfBookId = 0;
      final int _cursorIndexOfBookType = 1;
      final int _cursorIndexOfAddType = 2;
      final int _cursorIndexOfUpdateTime = 3;
      final int _cursorIndexOfPoolId = 4;
      final int _cursorIndexOfBookName = 5;
      final int _cursorIndexOfListenBookshelfName = 20;
      final int _cursorIndexOfCoverUrl = 6;
      final int _cursorIndexOfLastSerialCount = 7;
      final int _cursorIndexOfSerialCount = 8;
      final int _cursorIndexOfUpdateStatus = 9;
      final int _cursorIndexOfAuthor = 10;
      final int _cursorIndexOfIsFinish = 11;
      final int _cursorIndexOfCreateTime_1 = 12;
      final int _cursorIndexOfGenreType = 14;
      final int _cursorIndexOfTtsStatus = 15;
      final int _cursorIndexOfIsExclusive = 16;
      final int _cursorIndexOfRecommendInfo = 17;
      final int _cursorIndexOfRecommendGroupId = 18;
      final int _cursorIndexOfBookStatus = 19;
      final int _cursorIndexOfLastChapterTitle = 21;
      final int _cursorIndexOfLastChapterUpdateTime = 22;
      final int _cursorIndexOfFilteredByPelneFen = 23;
      // In this select list genre comes before category_info, at 24 and 25.
      final int _cursorIndexOfGenre = 24;
      final int _cursorIndexOfCategoryInfo = 25;
      final int _cursorIndexOfLastChapterIndex = 26;
      final int _cursorIndexOfShowCreationStatus = 27;
      final int _cursorIndexOfFirstChapterItemId = 28;
      final int _cursorIndexOfLanguage = 29;
      final int _cursorIndexOfTtsAvailability = 30;
      // Returns an empty list, not null, when the shelf is empty.
      final List<BookshelfItem> _result = new ArrayList<BookshelfItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookshelfItem _item;
        _item = new BookshelfItem();
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.bookId = _tmpBookId;
        final BookKind _tmpBookType;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBookType);
        }
        _tmpBookType = AppUtils.toEnumValue(_tmp);
        _item.bookType = _tmpBookType;
        _item.addType = _cursor.getInt(_cursorIndexOfAddType);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.poolId = _cursor.getLong(_cursorIndexOfPoolId);
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.bookName = null;
        } else {
          _item.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item.coverUrl = null;
        } else {
          _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLastSerialCount)) {
          _item.lastSerialCount = null;
        } else {
          _item.lastSerialCount = _cursor.getString(_cursorIndexOfLastSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfSerialCount)) {
          _item.serialCount = null;
        } else {
          _item.serialCount = _cursor.getString(_cursorIndexOfSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _item.updateStatus = null;
        } else {
          _item.updateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFinish);
        _item.isFinish = _tmp_1 != 0;
        // Index 12 is the shelf row's create_time.
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime_1);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.genreType = _cursor.getInt(_cursorIndexOfGenreType);
        _item.ttsStatus = _cursor.getInt(_cursorIndexOfTtsStatus);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExclusive);
        _item.isExclusive = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _item.recommendInfo = null;
        } else {
          _item.recommendInfo = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecommendGroupId)) {
          _item.recommendGroupId = null;
        } else {
          _item.recommendGroupId = _cursor.getString(_cursorIndexOfRecommendGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _item.bookStatus = null;
        } else {
          _item.bookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        if (_cursor.isNull(_cursorIndexOfListenBookshelfName)) {
          _item.listenBookshelfName = null;
        } else {
          _item.listenBookshelfName = _cursor.getString(_cursorIndexOfListenBookshelfName);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _item.lastChapterTitle = null;
        } else {
          _item.lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterUpdateTime)) {
          _item.lastChapterUpdateTime = null;
        } else {
          _item.lastChapterUpdateTime = _cursor.getString(_cursorIndexOfLastChapterUpdateTime);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFilteredByPelneFen);
        _item.filteredByPelneFen = _tmp_3 != 0;
        _item.genre = _cursor.getInt(_cursorIndexOfGenre);
        if (_cursor.isNull(_cursorIndexOfCategoryInfo)) {
          _item.categoryInfo = null;
        } else {
          _item.categoryInfo = _cursor.getString(_cursorIndexOfCategoryInfo);
        }
        if (_cursor.isNull(_cursorIndexOfLastChapterIndex)) {
          _item.lastChapterIndex = null;
        } else {
          _item.lastChapterIndex = _cursor.getString(_cursorIndexOfLastChapterIndex);
        }
        if (_cursor.isNull(_cursorIndexOfShowCreationStatus)) {
          _item.showCreationStatus = null;
        } else {
          _item.showCreationStatus = _cursor.getString(_cursorIndexOfShowCreationStatus);
        }
        if (_cursor.isNull(_cursorIndexOfFirstChapterItemId)) {
          _item.firstChapterItemId = null;
        } else {
          _item.firstChapterItemId = _cursor.getString(_cursorIndexOfFirstChapterItemId);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfTtsAvailability)) {
          _item.ttsAvailability = null;
        } else {
          _item.ttsAvailability = _cursor.getString(_cursorIndexOfTtsAvailability);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads full Book rows for the given ids, skipping ids that have no row.
   */
  @Override
  public List<Book> getBooksByIds(final String... bookIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With no ORDER BY, the result order is not tied to the order of the ids given.
    _stringBuilder.append("SELECT * FROM t_book WHERE book_id IN (");
    final int _inputSize = bookIds.length;
    // One placeholder per id. Duplicate ids still match each row only once, and no ids gives IN
    // (), which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null ids are bound as NULL and match no row, so they are effectively ignored.
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Columns are looked up by name below because the query uses SELECT *.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListenBookshelfName = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_bookshelf_name");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfGenreType = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_type");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfLastSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_serial_count");
      final int _cursorIndexOfSerialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_count");
      final int _cursorIndexOfTtsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_status");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exclusive");
      final int _cursorIndexOfRecommendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_info");
      final int _cursorIndexOfRecommendGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_group_id");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_title");
      final int _cursorIndexOfLastChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_update_time");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfFilteredByPelneFen = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered_by_age_gate");
      final int _cursorIndexOfCategoryInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "category_info");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfNovelTextType = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_text_type");
      final int _cursorIndexOfComicShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comic_show_type");
      final int _cursorIndexOfPublishFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_frequency");
      final int _cursorIndexOfLastPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_publish_time");
      final int _cursorIndexOfLastChapterFirstPassTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_first_pass_time");
      final int _cursorIndexOfLastChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_chapter_index");
      final int _cursorIndexOfLastTtsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_tts_chapter_index");
      final int _cursorIndexOfShowCreationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "show_creation_status");
      final int _cursorIndexOfHasLatestCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "has_latest_catalog");
      final int _cursorIndexOfFirstChapterItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_chapter_item_id");
      final int _cursorIndexOfTtsAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tts_availability");
      final int _cursorIndexOfRelatedLiveAudioIds = CursorUtil.getColumnIndexOrThrow(_cursor, "related_live_audio_ids");
      final int _cursorIndexOfRelatedNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "related_novel_id");
      // The list holds one entry per matched row, and its size can be less than the number of ids
      // passed.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item_1;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        // Each Book is constructed from its id, then filled field by field with the same null
        // handling as getBook.
        _item_1 = new Book(_tmpBookId);
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item_1.author = null;
        } else {
          _item_1.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item_1.bookName = null;
        } else {
          _item_1.bookName = _cursor.getString(_cursorIndexOfBookName);
        }
        if (_cursor.isNull(_cursorIndexOfListenBookshelfName)) {
          _item_1.listenBookshelfName = null;
        } else {
          _item_1.listenBookshelfName = _cursor.getString(_cursorIndexOfListenBookshelfName);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _item_1.coverUrl = null;
        } else {
          _item_1.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.genreType = _cursor.getInt(_cursorIndexOfGenreType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinish);
        _item_1.isFinish = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfLastSerialCount)) {
          _item_1.lastSerialCount = null;
        } else {
          _item_1.lastSerialCount = _cursor.getString(_cursorIndexOfLastSerialCount);
        }
        if (_cursor.isNull(_cursorIndexOfSerialCount)) {
          _item_1.serialCount = null;
        } else {
          _item_1.serialCount = _cursor.getString(_cursorIndexOfSerialCount);
        }
        _item_1.ttsStatus = _cursor.getInt(_cursorIndexOfTtsStatus);
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _item_1.updateStatus = null;
        } else {
          _item_1.updateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        }
        _item_1.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExclusive);
        _item_1.isExclusive = _tmp_1 != 0;
        // From here each nullable string is staged in a local before assignment. The result is the
        // same as the direct assignments in getBook.
        final String _tmpRecommendInfo;
        if (_cursor.isNull(_cursorIndexOfRecommendInfo)) {
          _tmpRecommendInfo = null;
        } else {
          _tmpRecommendInfo = _cursor.getString(_cursorIndexOfRecommendInfo);
        }
        _item_1.recommendInfo = _tmpRecommendInfo;
        final String _tmpRecommendGroupId;
        if (_cursor.isNull(_cursorIndexOfRecommendGroupId)) {
          _tmpRecommendGroupId = null;
        } else {
          _tmpRecommendGroupId = _cursor.getString(_cursorIndexOfRecommendGroupId);
        }
        _item_1.recommendGroupId = _tmpRecommendGroupId;
        final String _tmpBookStatus;
        if (_cursor.isNull(_cursorIndexOfBookStatus)) {
          _tmpBookStatus = null;
        } else {
          _tmpBookStatus = _cursor.getString(_cursorIndexOfBookStatus);
        }
        _item_1.bookStatus = _tmpBookStatus;
        final String _tmpLastChapterTitle;
        if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
          _tmpLastChapterTitle = null;
        } else {
          _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
        }
        _item_1.lastChapterTitle = _tmpLastChapterTitle;
        final String _tmpLastChapterUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastChapterUpdateTime)) {
          _tmpLastChapterUpdateTime = null;
        } else {
          _tmpLastChapterUpdateTime = _cursor.getString(_cursorIndexOfLastChapterUpdateTime);
        }
        _item_1.lastChapterUpdateTime = _tmpLastChapterUpdateTime;
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item_1.language = _tmpLanguage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFilteredByPelneFen);
        _item_1.filteredByPelneFen = _tmp_2 != 0;
        final String _tmpCategoryInfo;
        if (_cursor.isNull(_cursorIndexOfCategoryInfo)) {
          _tmpCategoryInfo = null;
        } else {
          _tmpCategoryInfo = _cursor.getString(_cursorIndexOfCategoryInfo);
        }
        _item_1.categoryInfo = _tmpCategoryInfo;
        _item_1.genre = _cursor.getInt(_cursorIndexOfGenre);
        _item_1.novelTextType = _cursor.getInt(_cursorIndexOfNovelTextType);
        final String _tmpComicShowType;
        if (_cursor.isNull(_cursorIndexOfComicShowType)) {
          _tmpComicShowType = null;
        } else {
          _tmpComicShowType = _cursor.getString(_cursorIndexOfComicShowType);
        }
        _item_1.comicShowType = _tmpComicShowType;
        final String _tmpPublishFrequency;
        if (_cursor.isNull(_cursorIndexOfPublishFrequency)) {
          _tmpPublishFrequency = null;
        } else {
          _tmpPublishFrequency = _cursor.getString(_cursorIndexOfPublishFrequency);
        }
        _item_1.publishFrequency = _tmpPublishFrequency;
        final String _tmpLastPublishTime;
        if (_cursor.isNull(_cursorIndexOfLastPublishTime)) {
          _tmpLastPublishTime = null;
        } else {
          _tmpLastPublishTime = _cursor.getString(_cursorIndexOfLastPublishTime);
        }
        _item_1.lastPublishTime = _tmpLastPublishTime;
        final String _tmpLastChapterFirstPassTime;
        if (_cursor.isNull(_cursorIndexOfLastChapterFirstPassTime)) {
          _tmpLastChapterFirstPassTime = null;
        } else {
          _tmpLastChapterFirstPassTime = _cursor.getString(_cursorIndexOfLastChapterFirstPassTime);
        }
        _item_1.lastChapterFirstPassTime = _tmpLastChapterFirstPassTime;
        final String _tmpLastChapterIndex;
        if (_cursor.isNull(_cursorIndexOfLastChapterIndex)) {
          _tmpLastChapterIndex = null;
        } else {
          _tmpLastChapterIndex = _cursor.getString(_cursorIndexOfLastChapterIndex);
        }
        _item_1.lastChapterIndex = _tmpLastChapterIndex;
        final String _tmpLastTtsChapterIndex;
        if (_cursor.isNull(_cursorIndexOfLastTtsChapterIndex)) {
          _tmpLastTtsChapterIndex = null;
        } else {
          _tmpLastTtsChapterIndex = _cursor.getString(_cursorIndexOfLastTtsChapterIndex);
        }
        _item_1.lastTtsChapterIndex = _tmpLastTtsChapterIndex;
        final String _tmpShowCreationStatus;
        if (_cursor.isNull(_cursorIndexOfShowCreationStatus)) {
          _tmpShowCreationStatus = null;
        } else {
          _tmpShowCreationStatus = _cursor.getString(_cursorIndexOfShowCreationStatus);
        }
        _item_1.showCreationStatus = _tmpShowCreationStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasLatestCatalog);
        _item_1.hasLatestCatalog = _tmp_3 != 0;
        final String _tmpFirstChapterItemId;
        if (_cursor.isNull(_cursorIndexOfFirstChapterItemId)) {
          _tmpFirstChapterItemId = null;
        } else {
          _tmpFirstChapterItemId = _cursor.getString(_cursorIndexOfFirstChapterItemId);
        }
        _item_1.firstChapterItemId = _tmpFirstChapterItemId;
        final String _tmpTtsAvailability;
        if (_cursor.isNull(_cursorIndexOfTtsAvailability)) {
          _tmpTtsAvailability = null;
        } else {
          _tmpTtsAvailability = _cursor.getString(_cursorIndexOfTtsAvailability);
        }
        _item_1.ttsAvailability = _tmpTtsAvailability;
        final String _tmpRelatedLiveAudioIds;
        if (_cursor.isNull(_cursorIndexOfRelatedLiveAudioIds)) {
          _tmpRelatedLiveAudioIds = null;
        } else {
          _tmpRelatedLiveAudioIds = _cursor.getString(_cursorIndexOfRelatedLiveAudioIds);
        }
        _item_1.relatedLiveAudioIds = _tmpRelatedLiveAudioIds;
        final String _tmpRelatedNovelId;
        if (_cursor.isNull(_cursorIndexOfRelatedNovelId)) {
          _tmpRelatedNovelId = null;
        } else {
          _tmpRelatedNovelId = _cursor.getString(_cursorIndexOfRelatedNovelId);
        }
        _item_1.relatedNovelId = _tmpRelatedNovelId;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
