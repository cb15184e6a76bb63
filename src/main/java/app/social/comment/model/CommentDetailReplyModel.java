/*
 * Reply on a comment detail page: it records the reply's own id, the comment and reply it answers,
 * its chapter and book, the user it answers and a reply total.
 */
package app.social.comment.model;

public final class CommentDetailReplyModel extends CommentModel {
    /** 二级评论ID */
    public long replyId;
    /** 回复的评论ID */
    public long replyToCommentId;
    /** 回复的二级评论ID */
    public long replyToReplyId;
    /** 章节ID */
    public long itemId;
    /** 书籍的bookId */
    public long bookId;
    /** 回复的用户信息 */
    public UserInfoModel replyToUserInfo;
    /** 当前评论的回复总数量 */
    public long replyCnt;

    @Override
    public String toString() {
        return "CommentDetailReplyModel(replyId=" + replyId + ", replyToCommentId=" + replyToCommentId + ", replyToReplyId=" + replyToReplyId + ", itemId=" + itemId + ", bookId=" + bookId + ", replyToUserInfo=" + replyToUserInfo + ", replyCnt=" + replyCnt + ")";
    }
}
