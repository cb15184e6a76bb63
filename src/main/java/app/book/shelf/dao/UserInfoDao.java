/*
 * Looks up the user row whose login_status is 1, or null if none.
 */
package app.book.shelf.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.book.db.UserInfo;

@Dao
public interface UserInfoDao {

    @Query("SELECT * FROM user_info WHERE login_status = 1")
    UserInfo getLoggedInUser();

}
