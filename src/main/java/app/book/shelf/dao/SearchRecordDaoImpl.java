/*
 * Implements SearchRecordDao by hand on a RoomDatabase. Inserts and deletes of given records go
 * through entity adapters, the two bulk deletes go through shared prepared statements, and reads
 * use pooled queries whose cursors are mapped into SearchRecord objects. The adapters and
 * statements are built once in the constructor and reused on every call. Every write runs inside a
 * transaction that commits only when its statement finishes without throwing.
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

import app.book.db.SearchRecord;

public final class SearchRecordDaoImpl implements SearchRecordDao {
    /**
     * Deletes by search_record alone, running one statement per record.
     */
    public final EntityDeletionOrUpdateAdapter<SearchRecord> __deletionAdapterOfSearchRecord;
    public final EntityInsertionAdapter<SearchRecord> __insertionAdapterOfSearchRecord;
    public final RoomDatabase __db;
    /**
     * Shared statements are handed out by acquire and must be given back by release after each
     * use; deleteAll and deleteOldest do this in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    public SearchRecordDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSearchRecord = new EntityInsertionAdapter<SearchRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                // Both columns come from the object, so a row replaced on conflict keeps none of
                // its old values.
                return "INSERT OR REPLACE INTO `t_search_record` (`search_record`,`update_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SearchRecord searchRecord) {
                if (searchRecord.searchRecord == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, searchRecord.searchRecord);
                }
                supportSQLiteStatement.bindLong(2, searchRecord.updateTime);
            }
        };
        this.__deletionAdapterOfSearchRecord = new EntityDeletionOrUpdateAdapter<SearchRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_search_record` WHERE `search_record` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SearchRecord searchRecord) {
                if (searchRecord.searchRecord == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, searchRecord.searchRecord);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_search_record";
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_search_record WHERE search_record IN (SELECT search_record FROM t_search_record ORDER BY update_time ASC LIMIT 1)";
            }
        };
    }

    @Override
    public List<SearchRecord> getRecent() {
        // Results are newest first by update_time and capped at 100 rows; for example, 150 stored
        // records return the 100 latest.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_search_record ORDER BY update_time DESC LIMIT 100", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "search_record");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "update_time");
            ArrayList<SearchRecord> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A NULL search_record becomes a null string, and update_time is read as a long.
                arrayList.add(new SearchRecord(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow), cursorQuery.getLong(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public long[] insertRecords(SearchRecord... searchRecordArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per record, in input order; any throw rolls back the whole batch.
            long[] jArrInsertAndReturnIdsArray = this.__insertionAdapterOfSearchRecord.insertAndReturnIdsArray(searchRecordArr);
            this.__db.setTransactionSuccessful();
            return jArrInsertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteRecords(SearchRecord... searchRecordArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Adds up the rows removed for each record; a record whose text matches no row adds 0.
            int iHandleMultiple = this.__deletionAdapterOfSearchRecord.handleMultiple(searchRecordArr) + 0;
            this.__db.setTransactionSuccessful();
            return iHandleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released only after it
        // ends.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public void deleteOldest() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfDeleteOldest.acquire();
        this.__db.beginTransaction();
        try {
            // On an empty table the subquery yields nothing, so nothing is deleted. When several
            // rows tie for the oldest update_time, SQLite decides which value the LIMIT 1 picks.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOldest.release(supportSQLiteStatementAcquire);
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT Count(*) FROM t_search_record", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // COUNT(*) always yields one row, so the 0 fallback covers only a cursor that has no
            // first row.
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }
}
