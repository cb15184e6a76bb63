/*
 * User details attached to a comment or reply: id, type, name, avatar, author flag, an encrypted
 * id and a tag list. Name and avatar start as empty strings, and their setters reject null.
 */
package app.social.comment.model;

import com.fenrivel.novel.rpc.model.I18nUserTag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoModel {
    /** 用户id */
    public long userId;
    /** 用户类型 */
    public short userType;
    /** 用户名 */
    public String userName = "";
    /** 用户头像 */
    public String userAvatar = "";
    /** 作者标志 */
    public boolean isAuthor;
    /** 脱敏userId */
    public String encryptedUserId;

    public List<? extends I18nUserTag> userTags;

    public void setUserName(String userName) {
        // Throws on null, so userName stays non-null when set through here; "<set-?>" is only the
        // label used in the error message.
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        Intrinsics.checkNotNullParameter(userAvatar, "<set-?>");
        this.userAvatar = userAvatar;
    }

    // The book comment list's names for the two setters, used when the user's profile changes.
    public void updateAvatar(String userAvatar) {
        // Delegates so that the setter's null check also applies to this path.
        setUserAvatar(userAvatar);
    }

    public void updateName(String userName) {
        setUserName(userName);
    }

    @Override
    public String toString() {
        return "UserInfoModel(userId=" + this.userId + ", userType=" + this.userType + ", userName='" + this.userName + "', userAvatar='" + this.userAvatar + "', isAuthor='" + this.isAuthor + "', encryptedUserId='" + this.encryptedUserId + "')";
    }
}
