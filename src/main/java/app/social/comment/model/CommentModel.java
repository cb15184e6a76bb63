/*
 * Shared, serializable comment data: ids, text, like count and like flags, score, creation time,
 * author, display flags and status. Subclasses add fields for their comment level or page and
 * override toString.
 */
package app.social.comment.model;

import com.fenrivel.novel.rpc.model.CommentStatus;

import java.io.Serializable;

public class CommentModel implements Serializable {
    /** 评论ID */
    public long commentId;
    /** 群组id */
    public long groupId;
    public long markId;
    /** 内容 */
    public String text = "";
    /** 点赞数 */
    public int diggCount;
    /** 当前用户是否点赞 */
    public boolean userDigg;
    /** 作者是否点赞 */
    public boolean authorDigg;
    /** 评论打分 */
    public int score;
    /** 评论创建时间 */
    public long createTimestamp;
    /** 用户信息 */
    public UserInfoModel userInfo;
    public boolean isMark;
    public boolean isShown;
    /**
     * Starts true, so each new comment is folded until something clears it, as the unfold click
     * does.
     */
    public boolean isFolded = true;
    public CommentStatus status;

    // Accessors under the names the comment holders use (isUserDigg, isIsMark, isIsShown, isIsFolded).
    public boolean isUserDigg() {
        return userDigg;
    }

    public void setUserDigg(boolean userDigg) {
        this.userDigg = userDigg;
    }

    public boolean isIsMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }

    public boolean isIsShown() {
        return isShown;
    }

    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }

    public boolean isIsFolded() {
        return isFolded;
    }

    public void setIsFolded(boolean isFolded) {
        this.isFolded = isFolded;
    }

    @Override
    public String toString() {
        // No subclass's toString prints authorDigg, the display flags or status; only this one
        // does.
        return "BaseCommentModel(commentId=" + commentId + ", groupId=" + groupId + ", markId=" + markId + ", text=" + text + ", diggCount=" + diggCount + ", userDigg=" + userDigg + ", authorDigg=" + authorDigg + ", score=" + score + ", createTimestamp=" + createTimestamp + ", userInfo=" + userInfo + ", isMark=" + isMark + ", isShown=" + isShown + ", isFolded=" + isFolded + ", status=" + status + ")";
    }
}
