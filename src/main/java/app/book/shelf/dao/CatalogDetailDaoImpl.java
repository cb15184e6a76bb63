/*
 * Implements CatalogDetailDao against the RoomDatabase it is built with. The insertion adapter
 * owns the INSERT OR REPLACE statement and maps each field to its column. Reads bind a pooled
 * query and map every cursor row to a new ComicCatalogDetail, and each write runs inside its own
 * transaction. Each method first calls assertNotSuspendingTransaction, so calling it from inside a
 * suspending transaction fails instead of running.
 */
package app.book.shelf.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.book.db.ComicCatalogDetail;

/**
 * Room implementation of CatalogDetailDao over t_comic_catalog_detail. Every method blocks the
 * calling thread.
 */
public final class CatalogDetailDaoImpl implements CatalogDetailDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ComicCatalogDetail> __insertionAdapterOfDetail;

    public CatalogDetailDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // One adapter serves every insertAll call, reusing its compiled statement and binding each
        // entity in turn.
        this.__insertionAdapterOfDetail = new EntityInsertionAdapter<ComicCatalogDetail>(roomDatabase) {
            @Override
            public String createQuery() {
                // Columns are listed in bind order 1 to 8; order is quoted because it is an SQL
                // keyword.
                return "INSERT OR REPLACE INTO `t_comic_catalog_detail` (`chapter_id`,`book_id`,`catalog_name`,`version`,`content_md5`,`thumb_url`,`download_size`,`order`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ComicCatalogDetail value) {
                // Text fields go through bindText, so a null field is stored as NULL instead of
                // making bindString throw.
                bindText(stmt, 1, value.chapterId);
                bindText(stmt, 2, value.bookId);
                bindText(stmt, 3, value.catalogName);
                bindText(stmt, 4, value.version);
                bindText(stmt, 5, value.contentMd5);
                bindText(stmt, 6, value.thumbUrl);
                // The two numeric fields are bound as integers and are never NULL.
                stmt.bindLong(7, value.downloadSize);
                stmt.bindLong(8, value.order);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public List<ComicCatalogDetail> getByBookId(String bookId) {
        // The pooled query holds one argument and must be released; the finally block does so
        // after closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_comic_catalog_detail WHERE book_id = ?", 1);
        if (bookId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bookId);
        }
        this.__db.assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal are asked for.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws.
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catalog_name");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "content_md5");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_url");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_size");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            // A book with no stored rows gives an empty list, never null.
            List<ComicCatalogDetail> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ComicCatalogDetail item = new ComicCatalogDetail();
                item.chapterId = cursor.isNull(chapterIdIndex) ? null : cursor.getString(chapterIdIndex);
                item.bookId = cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex);
                item.catalogName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                item.version = cursor.isNull(versionIndex) ? null : cursor.getString(versionIndex);
                item.contentMd5 = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                item.thumbUrl = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                item.downloadSize = cursor.getLong(sizeIndex);
                item.order = cursor.getInt(orderIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All details go in one transaction: if any insert throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the whole batch back.
     */
    @Override
    public void insertAll(ComicCatalogDetail... details) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDetail.insert(details);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByBookIds(String... bookIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM t_comic_catalog_detail WHERE book_id IN (");
        // One ? per id, e.g. three ids make IN (?,?,?), bound below at indexes 1 to 3.
        StringUtil.appendPlaceholders(sql, bookIds.length);
        sql.append(")");
        // Compiled on each call, since the placeholder count follows the argument count.
        SupportSQLiteStatement stmt = this.__db.compileStatement(sql.toString());
        int index = 1;
        for (String bookId : bookIds) {
            bindText(stmt, index, bookId);
            index++;
        }
        // The delete commits only if executeUpdateDelete returns without throwing.
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
