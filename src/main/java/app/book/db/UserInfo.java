/*
 * Room entity for user_info, one row per uid, holding name, avatar, login status, age range,
 * interface language, time zone, a push setting and a comment setting, with a getter and setter
 * for each column.
 */
package app.book.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_info")
public final class UserInfo{
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    public String uid = "";

    @ColumnInfo(name = "user_name")
    public String userName;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "login_status")
    public int loginStatus;

    @ColumnInfo(name = "age_range")
    public int ageRange;

    @ColumnInfo(name = "ui_language")
    public String uiLanguage;

    @ColumnInfo(name = "time_zone")
    public String timeZone;

    /**
     * A primitive short, so it can never be null and defaults to 0, unlike hideComment.
     */
    @ColumnInfo(name = "is_allow_push")
    public short isAllowPush;

    /**
     * A boxed Short, so the column is nullable and null stays distinct from 0; code that unboxes
     * the getter's result must handle null.
     */
    @ColumnInfo(name = "hide_comment")
    public Short hideComment;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Short getHideComment() {
        return hideComment;
    }

    public void setHideComment(Short hideComment) {
        this.hideComment = hideComment;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getUiLanguage() {
        return uiLanguage;
    }

    public void setUiLanguage(String uiLanguage) {
        this.uiLanguage = uiLanguage;
    }

    /**
     * Named like a boolean getter but returns the short itself, so callers compare the number; it
     * pairs with setAllowPush.
     */
    public short isAllowPush() {
        return isAllowPush;
    }

    public void setAllowPush(short allowPush) {
        this.isAllowPush = allowPush;
    }

    public int getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(int ageRange) {
        this.ageRange = ageRange;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }
}
