/*
 * Stores and reads the chapter_end_pic rows, each mapped to a ReaderPic, through the Room database
 * passed to the constructor. The constructor builds the insert adapter and the shared delete
 * statement once, and insert and deleteAll reuse them inside a transaction. findByChapterId
 * instead takes a pooled query on each call. Each method asserts it is not inside a suspending
 * transaction before it touches the database.
 */
package app.book.shelf.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.db.ReaderPic;

/**
 * Room implementation of ChapterEndPicDao over chapter_end_pic. Every method blocks the calling
 * thread.
 */
public final class ChapterEndPicDaoImpl implements ChapterEndPicDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReaderPic> __insertionAdapterOfReaderPic;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChapterEndPicDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfReaderPic = new EntityInsertionAdapter<ReaderPic>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing one on a unique or
                // primary key replace that row instead of failing.
                return "INSERT OR REPLACE INTO `chapter_end_pic` (`chapter_id`,`url`,`width`,`height`,`version`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReaderPic value) {
                // Placeholders 1 to 5 follow the column order of createQuery, so reordering one
                // means reordering the other.
                bindText(stmt, 1, value.chapterId);
                bindText(stmt, 2, value.url);
                stmt.bindLong(3, value.width);
                stmt.bindLong(4, value.height);
                bindText(stmt, 5, value.version);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM chapter_end_pic";
            }
        };
    }

    /**
     * Maps a null string to SQL NULL instead of passing null to bindString.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public ReaderPic findByChapterId(String chapterId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chapter_end_pic WHERE chapter_id = ?", 1);
        // A null id binds NULL, and chapter_id = NULL never matches in SQL, so the method then
        // returns null.
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chapterId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are resolved by name before reading, and this throws if the table lacks a
            // column.
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // An empty result gives null, and only the first row is read if several match.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ReaderPic pic = new ReaderPic();
            pic.chapterId = cursor.isNull(chapterIdIndex) ? null : cursor.getString(chapterIdIndex);
            pic.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
            pic.width = cursor.getInt(widthIndex);
            pic.height = cursor.getInt(heightIndex);
            pic.version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
            return pic;
        } finally {
            // Runs on the early return too, handing the query back to its pool after the cursor
            // closes.
            cursor.close();
            query.release();
        }
    }

    @Override
    public long[] insert(ReaderPic... pics) {
        this.__db.assertNotSuspendingTransaction();
        // All pics go in as one unit, because a failure skips setTransactionSuccessful and
        // endTransaction rolls every insert back.
        this.__db.beginTransaction();
        try {
            // One row id per pic, in the order passed.
            long[] rowIds = this.__insertionAdapterOfReaderPic.insertAndReturnIdsArray(pics);
            this.__db.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is shared, so it must be released, which happens after endTransaction.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }
}
