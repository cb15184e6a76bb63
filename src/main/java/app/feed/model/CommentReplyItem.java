/*
 * Flattens a possibly null UserCommentReply into a comment row whose fields are never null. Each
 * value is read through null checks on the reply, its comment and the nested user info or reply
 * list. Missing values fall back to 0, false or an empty string. Book and item info are wrapped in
 * ItemDataModel and ItemInfo, built from empty or null data when absent. Digg count, the user-digg
 * flag and reply count stay mutable, unlike the other fields.
 */
package app.feed.model;

import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelReplyList;
import com.fenrivel.novel.rpc.model.UserCommentReply;

public final class CommentReplyItem extends SerializableBase {
    public final ItemDataModel bookInfo;
    public final ItemInfo itemInfo;
    public final long commentId;
    public final String commentIdText;
    public final String text;
    public final long createTime;
    public int diggCount;
    public boolean userDigg;
    public long replyCount;
    public final long userId;
    public final String userIdText;
    public final String userName;
    public final String userAvatar;

    public CommentReplyItem(UserCommentReply reply) {
        ApiBookInfo apiBookInfo;
        NovelComment comment;
        if (reply != null) {
            apiBookInfo = reply.bookInfo;
        } else {
            apiBookInfo = null;
        }
        // A missing book info is replaced with an empty ApiBookInfo, so bookInfo is always built.
        if (apiBookInfo == null) {
            apiBookInfo = new ApiBookInfo();
        }
        bookInfo = new ItemDataModel(apiBookInfo, null);
        // ItemInfo handles null itself, giving an empty id and status "3".
        itemInfo = new ItemInfo(reply != null ? reply.itemInfo : null);
        // commentTime is 0 here and serves as the fallback for commentId; it is reassigned below
        // to hold the user id.
        long commentTime = 0L;
        if (reply != null && (comment = reply.comment) != null) {
            this.commentId = comment.commentId;
        } else {
            this.commentId = commentTime;
        }

        Long commentIdValue;
        if (reply != null && (comment = reply.comment) != null) {
            commentIdValue = comment.commentId;
        } else {
            commentIdValue = null;
        }
        // Unlike commentId, the text form has no zero fallback: a missing comment boxes to null
        // and String.valueOf turns that into the text "null".
        commentIdText = String.valueOf(commentIdValue);
        String textStr;
        if (reply != null && (comment = reply.comment) != null) {
            textStr = comment.text;
        } else {
            textStr = null;
        }
        if (textStr == null) {
            textStr = "";
        }
        text = textStr;
        if (reply != null && (comment = reply.comment) != null) {
            createTime = comment.createTimestamp;
        } else {
            createTime = 0L;
        }
        int diggCountValue;
        if (reply != null && (comment = reply.comment) != null) {
            diggCountValue = comment.diggCount;
        } else {
            diggCountValue = 0;
        }
        diggCount = diggCountValue;
        // userDigg is only ever set to true here; otherwise it keeps the default false.
        if (reply != null && reply.comment != null && reply.comment.userDigg) {
            userDigg = true;
        }
        long replyCountValue;
        NovelReplyList replyList;
        // The reply count also needs the nested reply list, so a comment without one counts as 0
        // replies.
        if (reply != null && (comment = reply.comment) != null && (replyList = comment.replyList) != null) {
            replyCountValue = replyList.count;
        } else {
            replyCountValue = 0L;
        }
        replyCount = replyCountValue;
        CommentUserInfo commentUserInfo;
        if (reply != null && (comment = reply.comment) != null) {
            commentUserInfo = comment.userInfo;
        } else {
            commentUserInfo = null;
        }

        if (commentUserInfo != null) {
            // Reusing commentTime means userId is 0 when there is no comment or no user info.
            commentTime = commentUserInfo.userId;
        }
        userId = commentTime;
        String userNameValue;
        String userNameStr;
        // As with commentIdText, a missing user gives "null" here while userId is 0.
        userIdText = String.valueOf(commentUserInfo != null ? Long.valueOf(commentUserInfo.userId) : null);
        if (commentUserInfo != null) {
            userNameValue = commentUserInfo.userName;
        } else {
            userNameValue = null;
        }
        // User name and avatar fall back to empty strings.
        if (userNameValue != null) {
            userNameStr = userNameValue;
        } else {
            userNameStr = "";
        }
        userName = userNameStr;
        String userAvatarStr;
        String userAvatarStr2;
        if (commentUserInfo != null) {
            userAvatarStr = commentUserInfo.userAvatar;
        } else {
            userAvatarStr = null;
        }
        if (userAvatarStr != null) {
            userAvatarStr2 = userAvatarStr;
        } else {
            userAvatarStr2 = "";
        }
        userAvatar = userAvatarStr2;
    }
}
