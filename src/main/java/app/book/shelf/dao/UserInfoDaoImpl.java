/*
 * Implements UserInfoDao on a RoomDatabase. getLoggedInUser fills a pooled query, runs it, and
 * maps the first user_info row with login_status 1 into a new UserInfo through its setters. The
 * database handle is the only state kept in a field.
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

import app.book.db.UserInfo;

public final class UserInfoDaoImpl implements UserInfoDao {
    public final RoomDatabase __db;

    public UserInfoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new EntityInsertionAdapter<UserInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_info` (`uid`,`user_name`,`avatar`,`hide_comment`,`time_zone`,`ui_language`,`is_allow_push`,`age_range`,`login_status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserInfo userInfo) {
                if (userInfo.getUid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userInfo.getUid());
                }
                if (userInfo.getUserName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userInfo.getUserName());
                }
                if (userInfo.getAvatar() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userInfo.getAvatar());
                }
                if (userInfo.getHideComment() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, userInfo.getHideComment().shortValue());
                }
                if (userInfo.getTimeZone() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userInfo.getTimeZone());
                }
                if (userInfo.getUiLanguage() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, userInfo.getUiLanguage());
                }
                supportSQLiteStatement.bindLong(7, userInfo.isAllowPush());
                supportSQLiteStatement.bindLong(8, userInfo.getAgeRange());
                supportSQLiteStatement.bindLong(9, userInfo.getLoginStatus());
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE user_info SET login_status = ? WHERE uid = ?";
            }
        };
    }

    @Override
    public UserInfo getLoggedInUser() {
        // The filter is fixed in the SQL, so the query has no bind arguments.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM user_info WHERE login_status = 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is read directly, with no copy and no cancellation signal.
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // All nine columns are located by name before any row is read. If user_info lacks one,
            // getColumnIndexOrThrow throws, and the finally block still frees the cursor and the
            // query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "avatar");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "hide_comment");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "time_zone");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ui_language");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_allow_push");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "age_range");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "login_status");
            UserInfo userInfo = null;
            // Only the first row is mapped. If several users have login_status 1 the rest are
            // ignored, and with none the method returns null.
            if (cursorQuery.moveToFirst()) {
                UserInfo userInfo2 = new UserInfo();
                // Each text column is checked with isNull first, so a NULL stays null instead of
                // being read by getString.
                userInfo2.setUid(cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow));
                userInfo2.setUserName(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                userInfo2.setAvatar(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                // hide_comment is nullable: NULL maps to a null Short, and any other value is read
                // with getShort and boxed.
                userInfo2.setHideComment(cursorQuery.isNull(columnIndexOrThrow4) ? null : Short.valueOf(cursorQuery.getShort(columnIndexOrThrow4)));
                userInfo2.setTimeZone(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                userInfo2.setUiLanguage(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
                // is_allow_push, age_range and login_status are read with no isNull check, unlike
                // the columns above.
                userInfo2.setAllowPush(cursorQuery.getShort(columnIndexOrThrow7));
                userInfo2.setAgeRange(cursorQuery.getInt(columnIndexOrThrow8));
                userInfo2.setLoginStatus(cursorQuery.getInt(columnIndexOrThrow9));
                userInfo = userInfo2;
            }
            return userInfo;
        } finally {
            // The cursor is closed first, then the pooled query is returned, even when mapping
            // throws.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }
}
