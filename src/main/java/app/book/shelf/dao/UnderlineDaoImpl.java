/*
 * Stores and reads text underlines in two SQLite tables through Room: a staging table
 * t_underline_temp, and a table t_underline_remote whose rows also carry an is_deleted flag. The
 * constructor builds insertion, update and deletion adapters and two reusable delete statements,
 * all over the one RoomDatabase passed in. Each write method runs its statement inside a
 * transaction that commits only after setTransactionSuccessful, so a failure partway through a
 * batch rolls the whole batch back. Each read method binds its arguments into a pooled query and
 * copies every cursor row, column by column, into a new entity. It closes the cursor and releases
 * the query in finally. Every method first calls assertNotSuspendingTransaction, so these blocking
 * calls fail when made from inside a suspending Room transaction.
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

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UnderlineDao against one database. The adapters and shared statements are built once
 * in the constructor and reused by every call, so one instance should be kept per database rather
 * than created per operation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnderlineDaoImpl implements UnderlineDao {
  // The database that every adapter, shared statement and query in this class runs against. It
  // also opens and ends the transactions that wrap each write.
  public final RoomDatabase __db;

  // Writes TempUnderline rows. It is used only by insertTemp, which wraps the whole list in one
  // transaction.
  public final EntityInsertionAdapter<TempUnderline> __insertionAdapterOfTempUnderline;

  // Writes RemoteUnderline rows, keeping each caller-supplied id as given. It is used only by
  // insertRemote.
  public final EntityInsertionAdapter<RemoteUnderline> __insertionAdapterOfRemoteUnderline;

  // Deletes RemoteUnderline rows matched by underline_id alone. It is used by deleteRemote.
  public final EntityDeletionOrUpdateAdapter<RemoteUnderline> __deletionAdapterOfRemoteUnderline;

  // Rewrites every column of a RemoteUnderline row, located by its underline_id. It is used by
  // updateRemote.
  public final EntityDeletionOrUpdateAdapter<RemoteUnderline> __updateAdapterOfRemoteUnderline;

  // One compiled DELETE that is reused across calls. Callers must acquire it, bind it and then
  // release it, as deleteRemoteByChapterAndBook does.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRemoteByChapterAndBook;

  // Same acquire/bind/release pattern as the chapter-and-book statement, but filtered on book_id
  // only.
  public final SharedSQLiteStatement __preparedStmtOfDeleteRemoteByBookId;

  // Only creates the adapters and statements; no SQL runs here. Each adapter compiles its query
  // text from createQuery, which must stay in step with the positions its bind method fills.
  public UnderlineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The underline_temp_id placeholder is wrapped in nullif(?, 0). A TempUnderline whose
    // underlineTempId is 0 is therefore written with NULL in that column, and any other id is
    // written as given. OR REPLACE means a row that collides on a unique or primary key is
    // replaced instead of making the insert fail.
    this.__insertionAdapterOfTempUnderline = new EntityInsertionAdapter<TempUnderline>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_underline_temp` (`underline_temp_id`,`book_id`,`chapter_id`,`chapter_version`,`start_para_id`,`start_offset_in_para`,`end_para_id`,`end_offset_in_para`,`underline_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TempUnderline value) {
        // Positions 1 to 9 follow the column list in createQuery exactly. Reordering either side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, value.underlineTempId);
        // Nullable string fields are bound as SQL NULL explicitly, because bindString does not
        // accept a null value. The same pattern repeats for chapterId, chapterVersion and
        // underlineText.
        if (value.bookId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.bookId);
        }
        if (value.chapterId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.chapterId);
        }
        if (value.chapterVersion == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.chapterVersion);
        }
        // The start and end paragraph ids and offsets are primitives, so they are always bound as
        // numbers and never as NULL.
        statement.bindLong(5, value.startParaId);
        statement.bindLong(6, value.startOffsetInPara);
        statement.bindLong(7, value.endParaId);
        statement.bindLong(8, value.endOffsetInPara);
        if (value.underlineText == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.underlineText);
        }
      }
    };
    // Unlike the temp adapter, the id is bound as is, with no nullif. An underlineId of 0 is
    // stored as 0, and a matching existing row is replaced.
    this.__insertionAdapterOfRemoteUnderline = new EntityInsertionAdapter<RemoteUnderline>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_underline_remote` (`underline_id`,`book_id`,`chapter_id`,`chapter_version`,`start_para_id`,`start_offset_in_para`,`end_para_id`,`end_offset_in_para`,`underline_text`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemoteUnderline value) {
        statement.bindLong(1, value.underlineId);
        if (value.bookId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.bookId);
        }
        if (value.chapterId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.chapterId);
        }
        if (value.chapterVersion == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.chapterVersion);
        }
        statement.bindLong(5, value.startParaId);
        statement.bindLong(6, value.startOffsetInPara);
        statement.bindLong(7, value.endParaId);
        statement.bindLong(8, value.endOffsetInPara);
        if (value.underlineText == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.underlineText);
        }
        // The boolean is stored as 1 or 0. The queries that filter on is_deleted = 0 or is_deleted
        // = 1 depend on exactly these two values.
        final int _tmp = value.isDeleted ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    // Only the id is bound, so the other fields of the passed entity play no part in which row is
    // removed.
    this.__deletionAdapterOfRemoteUnderline = new EntityDeletionOrUpdateAdapter<RemoteUnderline>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_underline_remote` WHERE `underline_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemoteUnderline value) {
        statement.bindLong(1, value.underlineId);
      }
    };
    // OR ABORT makes a constraint violation abort the statement. Inside updateRemote's
    // transaction, the exception then skips the commit and the batch rolls back.
    this.__updateAdapterOfRemoteUnderline = new EntityDeletionOrUpdateAdapter<RemoteUnderline>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_underline_remote` SET `underline_id` = ?,`book_id` = ?,`chapter_id` = ?,`chapter_version` = ?,`start_para_id` = ?,`start_offset_in_para` = ?,`end_para_id` = ?,`end_offset_in_para` = ?,`underline_text` = ?,`is_deleted` = ? WHERE `underline_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemoteUnderline value) {
        statement.bindLong(1, value.underlineId);
        if (value.bookId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.bookId);
        }
        if (value.chapterId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.chapterId);
        }
        if (value.chapterVersion == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.chapterVersion);
        }
        statement.bindLong(5, value.startParaId);
        statement.bindLong(6, value.startOffsetInPara);
        statement.bindLong(7, value.endParaId);
        statement.bindLong(8, value.endOffsetInPara);
        if (value.underlineText == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.underlineText);
        }
        final int _tmp = value.isDeleted ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Position 11 repeats underlineId for the WHERE clause. The row is found by its own id,
        // and setting underline_id to that same value leaves the key unchanged. An entity whose id
        // matches no row updates nothing and raises no error.
        statement.bindLong(11, value.underlineId);
      }
    };
    // Both SharedSQLiteStatements compile their SQL once and hand out the same compiled statement
    // on acquire. Binding it overwrites any earlier arguments.
    this.__preparedStmtOfDeleteRemoteByChapterAndBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_underline_remote WHERE chapter_id = ? AND book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemoteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_underline_remote WHERE book_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none are.
  @Override
  public long[] insertTemp(final List<TempUnderline> underlines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of each inserted entity in list order. For example, three underlines
      // yield an array of length three, and an empty list yields an empty array.
      final long[] _result = __insertionAdapterOfTempUnderline.insertAndReturnIdsArray(underlines);
      // Marking the transaction successful must come after the insert. If the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional pattern as insertTemp, applied to the remote table with ids supplied by the
  // caller.
  @Override
  public long[] insertRemote(final List<RemoteUnderline> underlines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfRemoteUnderline.insertAndReturnIdsArray(underlines);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each passed entity by id and returns how many rows were actually removed.
  @Override
  public int deleteRemote(final List<RemoteUnderline> underlines) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the affected-row counts. For
      // example, three entities, one of whose ids is not in the table, give a total of 2.
      _total +=__deletionAdapterOfRemoteUnderline.handleMultiple(underlines);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity in one transaction. The number of affected rows is discarded, so callers
  // cannot tell whether any id matched.
  @Override
  public void updateRemote(final List<RemoteUnderline> underlines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRemoteUnderline.handleMultiple(underlines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The book id comes first here, though the statement binds the chapter id first.
  @Override
  public void deleteRemoteByChapterAndBook(final String bookId, final String chapterId) {
    // The statement is acquired and bound before the transaction begins. The release sits in
    // finally so the shared statement is returned even if the delete throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteByChapterAndBook.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because a comparison with NULL in a WHERE clause is
    // never true, a null chapterId or bookId makes the delete remove no rows.
    if (chapterId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapterId);
    }
    // Position 2 belongs to book_id, matching the order of the placeholders in the shared
    // statement's SQL.
    _argIndex = 2;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      // Physically removes matching rows, whatever their is_deleted value. The count of deleted
      // rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement goes back to the shared slot only after
      // the transaction is closed.
      __preparedStmtOfDeleteRemoteByChapterAndBook.release(_stmt);
    }
  }

  // Removes every remote row of the book, across all chapters and including flagged ones. A null
  // bookId removes nothing.
  @Override
  public void deleteRemoteByBookId(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteByBookId.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored. A book with no remote rows completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemoteByBookId.release(_stmt);
    }
  }

  // Returns every staging underline for one chapter of one book. The result is an empty list when
  // nothing matches, including when either argument is null.
  @Override
  public List<TempUnderline> findTempByChapterAndBook(final String chapterId, final String bookId) {
    final String _sql = "SELECT * FROM t_underline_temp WHERE chapter_id = ? AND book_id = ?";
    final int _argCount = 2;
    // Takes a pooled query object sized for two arguments. It must be released in finally so that
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, instead of silently reading the wrong one.
      final int _cursorIndexOfUnderlineTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_temp_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      // The list is presized to the cursor's row count, so adding each mapped row does not grow it
      // again.
      final List<TempUnderline> _result = new ArrayList<TempUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempUnderline _item;
        _item = new TempUnderline();
        // The id is read with getLong, while the paragraph ids and offsets below are read with
        // getInt.
        _item.underlineTempId = _cursor.getLong(_cursorIndexOfUnderlineTempId);
        final String _tmpBookId;
        // The NULL check maps a NULL column to a null field. The same check is repeated for each
        // nullable string column.
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the staging underlines of one book across all its chapters, mapped exactly as in
  // findTempByChapterAndBook.
  @Override
  public List<TempUnderline> findTempByBookId(final String bookId) {
    final String _sql = "SELECT * FROM t_underline_temp WHERE book_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered query as above. The cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnderlineTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_temp_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      final List<TempUnderline> _result = new ArrayList<TempUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempUnderline _item;
        _item = new TempUnderline();
        _item.underlineTempId = _cursor.getLong(_cursorIndexOfUnderlineTempId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        _result.add(_item);
      }
      // The list is empty when the book has no staging rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the remote underlines of one chapter of one book that are not flagged deleted. It
  // is the same set that countRemoteByChapterAndBook counts.
  @Override
  public List<RemoteUnderline> findRemoteByChapterAndBook(final String chapterId,
      final String bookId) {
    // is_deleted = 0 excludes rows stored with the flag set. Rows flagged by insertRemote or
    // updateRemote hold 1, so they are left out.
    final String _sql = "SELECT * FROM t_underline_remote WHERE chapter_id = ? AND book_id = ? AND is_deleted = 0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnderlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final List<RemoteUnderline> _result = new ArrayList<RemoteUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemoteUnderline _item;
        _item = new RemoteUnderline();
        // The remote id is read with getLong, matching the bindLong used when it was written.
        _item.underlineId = _cursor.getLong(_cursorIndexOfUnderlineId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero value reads back as true. Rows written through this class hold only 0 or 1.
        _tmpIsDeleted = _tmp != 0;
        _item.isDeleted = _tmpIsDeleted;
        _result.add(_item);
      }
      // Every item in this list has isDeleted false, because of the is_deleted = 0 filter.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike findRemoteByChapterAndBook, there is no is_deleted filter here. The list holds both
  // flagged and unflagged rows of the book, and callers must check isDeleted themselves.
  @Override
  public List<RemoteUnderline> findRemoteByBookId(final String bookId) {
    final String _sql = "SELECT * FROM t_underline_remote WHERE book_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered query and per-row mapping as the other remote finders.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnderlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final List<RemoteUnderline> _result = new ArrayList<RemoteUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemoteUnderline _item;
        _item = new RemoteUnderline();
        _item.underlineId = _cursor.getLong(_cursorIndexOfUnderlineId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // The flag is mapped per row here, because this query can return both values.
        _tmpIsDeleted = _tmp != 0;
        _item.isDeleted = _tmpIsDeleted;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every flagged remote row from all books. It takes no arguments, so the pooled query is
  // acquired with a size of 0.
  @Override
  public List<RemoteUnderline> findDeletedRemote() {
    // Matches only the value 1, which is the value the adapters bind for a true isDeleted.
    final String _sql = "SELECT * FROM t_underline_remote WHERE is_deleted = 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnderlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final List<RemoteUnderline> _result = new ArrayList<RemoteUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemoteUnderline _item;
        _item = new RemoteUnderline();
        _item.underlineId = _cursor.getLong(_cursorIndexOfUnderlineId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.isDeleted = _tmpIsDeleted;
        _result.add(_item);
      }
      // Every item in this list has isDeleted true. The list is empty when nothing is flagged.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every staging underline from all books and chapters. The whole table is mapped into
  // memory at once.
  @Override
  public List<TempUnderline> getAllTemp() {
    final String _sql = "SELECT * FROM t_underline_temp";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnderlineTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_temp_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_version");
      final int _cursorIndexOfStartParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_para_id");
      final int _cursorIndexOfStartOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset_in_para");
      final int _cursorIndexOfEndParaId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_para_id");
      final int _cursorIndexOfEndOffsetInPara = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset_in_para");
      final int _cursorIndexOfUnderlineText = CursorUtil.getColumnIndexOrThrow(_cursor, "underline_text");
      // The list is presized to the full row count of the staging table.
      final List<TempUnderline> _result = new ArrayList<TempUnderline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TempUnderline _item;
        _item = new TempUnderline();
        _item.underlineTempId = _cursor.getLong(_cursorIndexOfUnderlineTempId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterVersion;
        if (_cursor.isNull(_cursorIndexOfChapterVersion)) {
          _tmpChapterVersion = null;
        } else {
          _tmpChapterVersion = _cursor.getString(_cursorIndexOfChapterVersion);
        }
        _item.setChapterVersion(_tmpChapterVersion);
        _item.startParaId = _cursor.getInt(_cursorIndexOfStartParaId);
        _item.startOffsetInPara = _cursor.getInt(_cursorIndexOfStartOffsetInPara);
        _item.endParaId = _cursor.getInt(_cursorIndexOfEndParaId);
        _item.endOffsetInPara = _cursor.getInt(_cursorIndexOfEndOffsetInPara);
        final String _tmpUnderlineText;
        if (_cursor.isNull(_cursorIndexOfUnderlineText)) {
          _tmpUnderlineText = null;
        } else {
          _tmpUnderlineText = _cursor.getString(_cursorIndexOfUnderlineText);
        }
        _item.setUnderlineText(_tmpUnderlineText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts staging underlines for one chapter of one book without loading the rows.
  @Override
  public int countTempByChapterAndBook(final String chapterId, final String bookId) {
    final String _sql = "SELECT COUNT(*) FROM t_underline_temp WHERE chapter_id = ? AND book_id = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) produces exactly one row, so moveToFirst succeeds and column 0 holds the count.
      // The fallback to 0 covers only a cursor with no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the same rows that findRemoteByChapterAndBook returns, with flagged rows excluded.
  @Override
  public int countRemoteByChapterAndBook(final String chapterId, final String bookId) {
    // With a null chapterId or bookId, the comparisons with NULL match nothing and the count is 0.
    final String _sql = "SELECT COUNT(*) FROM t_underline_remote WHERE chapter_id = ? AND book_id = ? AND is_deleted = 0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the single count column by position 0, because COUNT(*) has no named column to
        // look up.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes staging rows by id and returns how many rows were removed. Calling tempIds.size()
  // means a null list throws a NullPointerException before any SQL runs.
  @Override
  public int deleteTempByIds(final List<Long> tempIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM t_underline_temp WHERE underline_temp_id IN (");
    final int _inputSize = tempIds.size();
    // One placeholder is added per id, so the SQL differs with the list size. For example, three
    // ids give DELETE ... IN (?,?,?). That is why this statement is compiled on each call rather
    // than kept as a shared statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : tempIds) {
      // A null element is bound as SQL NULL, which matches no row in an IN comparison. The loop
      // still advances the index, so later ids keep their positions.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows actually removed. Ids not in the table add nothing, and an id
      // listed twice still removes its row only once. For example, [5, 5, 9] with only row 5
      // present returns 1.
      final int _result = _stmt.executeUpdateDelete();
      // Committing only after the delete succeeds means a failure leaves the staging table
      // unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
