package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_info")
public final class UserInfo{
    @PrimaryKey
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
     * A primitive short defaults to 0 and cannot be null. hideComment is boxed, so it can hold
     * null.
     */
    @ColumnInfo(name = "is_allow_push")
    public short isAllowPush;

    @ColumnInfo(name = "hide_comment")
    public Short hideComment;
}
