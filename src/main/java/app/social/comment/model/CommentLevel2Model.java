/*
 * Base for second-level replies; subclasses supply the type label and comment service id, and
 * toString prints both with the reply's parent links, chapter, book and reply total.
 */
package app.social.comment.model;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

/**
 * 二级评论
 */
public abstract class CommentLevel2Model extends CommentModel {

    public abstract String getType();

    public abstract NovelCommentServiceId getServiceId();

    // 二级评论ID
    public long replyId;
    // 父评论ID
    public long parentCommentId;
    // 被回复的二级评论ID
    public long parentReplyId;
    public long itemId;
    public long bookId;
    // 回复的用户信息
    public UserInfoModel replyToUserInfo;
    // 当前评论的回复总数量
    public long replyCnt;

    @Override
    public String toString() {
        // Both abstract getters are called here, so the values a subclass sets in its constructor
        // appear in the output.
        return getType() + "_Level2CommentModel(serviceId=" + getServiceId() + ", replyId=" + replyId + ", parentCommentId=" + parentCommentId + ", parentReplyId=" + parentReplyId + ", itemId=" + itemId + ", bookId=" + bookId + ", replyToUserInfo=" + replyToUserInfo + ", replyCnt=" + replyCnt + ")";
    }
}
