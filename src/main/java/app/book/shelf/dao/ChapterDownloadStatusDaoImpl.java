/*
 * Implements ChapterDownloadStatusDao against the RoomDatabase it is built with. All three reads
 * bind a pooled query and hand it to readAll, which maps the rows and releases the query;
 * queryChapterStatus then keeps the first row. Each write runs in its own transaction. The insert
 * and delete-all statements are shared and reused, while the delete by ID list is compiled per
 * call. The list of not-downloaded URLs passes through BookRecordConverter and is stored as JSON
 * text.
 */
package app.book.shelf.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.book.converter.BookRecordConverter;
import app.book.db.ComicChapterDownloadStatus;

/**
 * Room implementation of ChapterDownloadStatusDao over t_comic_chapter_download_status. Every
 * method blocks the calling thread.
 */
public final class ChapterDownloadStatusDaoImpl implements ChapterDownloadStatusDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ComicChapterDownloadStatus> __insertionAdapterOfStatus;
    /**
     * Reused across deleteAll calls: acquire hands out the compiled statement and release gives it
     * back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChapterDownloadStatusDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Serves every insertAll call, binding each status into one reused INSERT OR REPLACE
        // statement.
        this.__insertionAdapterOfStatus = new EntityInsertionAdapter<ComicChapterDownloadStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // Bind indexes 1 to 6 follow this column list.
                return "INSERT OR REPLACE INTO `t_comic_chapter_download_status` (`chapter_id`,`status`,`resolution_id`,`book_id`,`not_download_urls`,`download_size`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ComicChapterDownloadStatus value) {
                // Null text is bound as NULL, since bindString does not take null.
                if (value.chapterId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.chapterId);
                }
                stmt.bindLong(2, value.status);
                stmt.bindLong(3, value.resolutionId);
                if (value.bookId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.bookId);
                }
                // The URL list is stored as a JSON array string; a null list gives a NULL column.
                String urls = BookRecordConverter.listToString(value.notDownloadUrls);
                if (urls == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, urls);
                }
                stmt.bindLong(6, value.downloadSize);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_comic_chapter_download_status";
            }
        };
    }

    @Override
    public List<ComicChapterDownloadStatus> getByResolution(int resolutionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_comic_chapter_download_status WHERE resolution_id = ?", 1);
        query.bindLong(1, resolutionId);
        // readAll runs the query and releases it, so the query must not be used afterwards.
        return readAll(query);
    }

    @Override
    public List<ComicChapterDownloadStatus> getByBookAndResolution(String bookId, int resolutionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_comic_chapter_download_status WHERE book_id = ? AND resolution_id = ?", 2);
        // A null book id binds NULL, and book_id = NULL matches no row in SQL, so the result is
        // empty.
        if (bookId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bookId);
        }
        query.bindLong(2, resolutionId);
        return readAll(query);
    }

    @Override
    public ComicChapterDownloadStatus queryChapterStatus(String chapterId, int resolutionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_comic_chapter_download_status WHERE chapter_id = ? AND resolution_id = ?", 2);
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chapterId);
        }
        query.bindLong(2, resolutionId);
        // Reads every match and keeps the first; with several matches SQLite decides which comes
        // first, and with none the result is null.
        List<ComicChapterDownloadStatus> rows = readAll(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Shared row mapper for the three reads: it takes ownership of query and releases it with the
     * cursor in the finally block.
     */
    private List<ComicChapterDownloadStatus> readAll(RoomSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are found by column name once, before the loop; a missing column throws.
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution_id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            int urlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "not_download_urls");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_size");
            // Sized to the row count; no match gives an empty list.
            List<ComicChapterDownloadStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ComicChapterDownloadStatus item = new ComicChapterDownloadStatus();
                item.chapterId = cursor.isNull(chapterIdIndex) ? null : cursor.getString(chapterIdIndex);
                item.status = cursor.getInt(statusIndex);
                item.resolutionId = cursor.getInt(resolutionIndex);
                item.bookId = cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex);
                // A NULL column is passed to the converter as null rather than skipped.
                item.notDownloadUrls = BookRecordConverter.stringToList(cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex));
                item.downloadSize = cursor.getInt(sizeIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All statuses are written in one transaction, so one failing row rolls back the whole batch.
     */
    @Override
    public void insertAll(ComicChapterDownloadStatus... statuses) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStatus.insert(statuses);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByChapterIds(String... chapterIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM t_comic_chapter_download_status WHERE chapter_id IN (");
        // One ? per chapter id, e.g. two ids give IN (?,?), bound at 1 and 2 below.
        StringUtil.appendPlaceholders(sql, chapterIds.length);
        sql.append(")");
        // Compiled per call because the placeholder count depends on the number of ids.
        SupportSQLiteStatement stmt = this.__db.compileStatement(sql.toString());
        int index = 1;
        for (String chapterId : chapterIds) {
            if (chapterId == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, chapterId);
            }
            index++;
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared statement; it is released in the finally block after the transaction
        // ends, even if the delete throws.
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
