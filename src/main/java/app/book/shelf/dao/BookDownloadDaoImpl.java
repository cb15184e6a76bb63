/*
 * Implements BookDownloadDao by hand on a RoomDatabase. Each write runs one statement per entity
 * inside a transaction. Each read fills a pooled query, runs it through DBUtil and copies the
 * cursor columns into new BookDownload objects. Writes and reads share the database handle and two
 * entity adapters, all built once in the constructor. Every read closes its cursor and releases
 * its pooled query in a finally block, so a column lookup that throws still frees both.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.book.db.BookDownload;

public final class BookDownloadDaoImpl implements BookDownloadDao {
    /**
     * Holds the DELETE keyed on book_id and runs it once for each row passed to deleteBooks.
     */
    public final EntityDeletionOrUpdateAdapter<BookDownload> __deletionAdapterOfBookDownload;
    /**
     * Holds the INSERT OR REPLACE used by insertBooks; it is created once and reused on every
     * call.
     */
    public final EntityInsertionAdapter<BookDownload> __insertionAdapterOfBookDownload;
    public final RoomDatabase __db;

    public BookDownloadDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The statement lists all seven columns, so a row replaced on conflict takes every value
        // from the new object and keeps none of the old ones.
        this.__insertionAdapterOfBookDownload = new EntityInsertionAdapter<BookDownload>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with a unique or primary key constraint is
                // deleted and the new one inserted, instead of the insert failing.
                return "INSERT OR REPLACE INTO `t_book_download` (`book_id`,`book_type`,`download_status`,`total_chapter_size`,`finished_chapter_size`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDownload bookDownload) {
                // bookId is the only reference value bound here; a null id is bound as SQL NULL
                // instead of being handed to bindString.
                if (bookDownload.bookId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, bookDownload.bookId);
                }
                // Placeholders are 1-based and follow the column list: 2 is book_type through 7 is
                // update_time, with int fields widened to long.
                supportSQLiteStatement.bindLong(2, bookDownload.bookType);
                supportSQLiteStatement.bindLong(3, bookDownload.downloadStatus);
                supportSQLiteStatement.bindLong(4, bookDownload.totalChapterSize);
                supportSQLiteStatement.bindLong(5, bookDownload.finishedChapterSize);
                supportSQLiteStatement.bindLong(6, bookDownload.createTime);
                supportSQLiteStatement.bindLong(7, bookDownload.updateTime);
            }
        };
        this.__deletionAdapterOfBookDownload = new EntityDeletionOrUpdateAdapter<BookDownload>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched by book_id alone, so book_type plays no part in which rows a
                // delete removes.
                return "DELETE FROM `t_book_download` WHERE `book_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDownload bookDownload) {
                if (bookDownload.bookId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, bookDownload.bookId);
                }
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_book_download";
            }
        };
    }

    /**
     * All inserts share one transaction. If any insert throws, setTransactionSuccessful is skipped
     * and endTransaction rolls back the whole batch. An empty argument list commits nothing and
     * returns an empty array.
     */
    @Override
    public long[] insertBooks(BookDownload... bookDownloadArr) {
        // This is Room's guard against calling this blocking method while a suspending transaction
        // is open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per book, in input order; for example, two books give an array of
            // length two.
            long[] jArrInsertAndReturnIdsArray = this.__insertionAdapterOfBookDownload.insertAndReturnIdsArray(bookDownloadArr);
            this.__db.setTransactionSuccessful();
            return jArrInsertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<BookDownload> getAll() {
        // The 0 is the number of bind arguments. The query comes from Room's shared pool and must
        // be released after use.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_book_download", 0);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means no cancellation signal.
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * may return
            // the columns in any order; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "download_status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_chapter_size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished_chapter_size");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "create_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "update_time");
            // getCount sizes the list up front; an empty table gives an empty list, never null.
            ArrayList<BookDownload> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // book_id goes to the constructor and is null when the column is NULL; the
                // remaining fields are assigned afterwards.
                BookDownload bookDownload = new BookDownload(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow));
                bookDownload.bookType = cursorQuery.getInt(columnIndexOrThrow2);
                bookDownload.downloadStatus = cursorQuery.getInt(columnIndexOrThrow3);
                bookDownload.totalChapterSize = cursorQuery.getInt(columnIndexOrThrow4);
                bookDownload.finishedChapterSize = cursorQuery.getInt(columnIndexOrThrow5);
                // The timestamps are read with getLong, matching the bindLong used when they were
                // written.
                bookDownload.createTime = cursorQuery.getLong(columnIndexOrThrow6);
                bookDownload.updateTime = cursorQuery.getLong(columnIndexOrThrow7);
                arrayList.add(bookDownload);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, and both run even when a
            // column lookup throws.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public BookDownload findByBookIdAndType(String str, int i) {
        // There are two bind slots: 1 is book_id and 2 is book_type.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_book_download WHERE book_id = ? AND book_type = ?", 2);
        // A null id binds SQL NULL. Since book_id = NULL is never true in SQL, such a call finds
        // no row and returns null.
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        roomSQLiteQueryAcquire.bindLong(2, i);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "download_status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_chapter_size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished_chapter_size");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "create_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "update_time");
            BookDownload bookDownload = null;
            // Only the first matching row is read. If several rows share the id and type the rest
            // are ignored, and with none the method returns null.
            if (cursorQuery.moveToFirst()) {
                BookDownload bookDownload2 = new BookDownload(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow));
                bookDownload2.bookType = cursorQuery.getInt(columnIndexOrThrow2);
                bookDownload2.downloadStatus = cursorQuery.getInt(columnIndexOrThrow3);
                bookDownload2.totalChapterSize = cursorQuery.getInt(columnIndexOrThrow4);
                bookDownload2.finishedChapterSize = cursorQuery.getInt(columnIndexOrThrow5);
                bookDownload2.createTime = cursorQuery.getLong(columnIndexOrThrow6);
                bookDownload2.updateTime = cursorQuery.getLong(columnIndexOrThrow7);
                bookDownload = bookDownload2;
            }
            return bookDownload;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public List<BookDownload> findByDownloadStatus(int i) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_book_download WHERE download_status = ?", 1);
        // The status is the only bind argument, so findByDownloadStatus(2) returns every row whose
        // download_status is 2, in no set order.
        roomSQLiteQueryAcquire.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "book_type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "download_status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_chapter_size");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "finished_chapter_size");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "create_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "update_time");
            ArrayList<BookDownload> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                BookDownload bookDownload = new BookDownload(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow));
                bookDownload.bookType = cursorQuery.getInt(columnIndexOrThrow2);
                bookDownload.downloadStatus = cursorQuery.getInt(columnIndexOrThrow3);
                bookDownload.totalChapterSize = cursorQuery.getInt(columnIndexOrThrow4);
                bookDownload.finishedChapterSize = cursorQuery.getInt(columnIndexOrThrow5);
                bookDownload.createTime = cursorQuery.getLong(columnIndexOrThrow6);
                bookDownload.updateTime = cursorQuery.getLong(columnIndexOrThrow7);
                arrayList.add(bookDownload);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * handleMultiple runs the keyed DELETE once per book and adds up the rows each call removed;
     * the total is committed only if no delete throws.
     */
    @Override
    public int deleteBooks(BookDownload... bookDownloadArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // For example, two books whose ids each match one row give 2, and a book whose id
            // matches nothing adds 0.
            int iHandleMultiple = this.__deletionAdapterOfBookDownload.handleMultiple(bookDownloadArr) + 0;
            this.__db.setTransactionSuccessful();
            return iHandleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }
}
