package app.social.comment.model;

import java.util.List;

/**
 * One page of replies under a parent comment; nextOffset and hasMore describe the following page.
 */
public final class WrappedReplyCommentModel {
    /**
     * 传入的父级评论的id
     */
    public long commentId;
    public boolean hasMore;
    /**
     * 下一页的offset
     */
    public long nextOffset;
    public long count;
    /**
     * 回复评论列表
     */
    public List<CommentModel> replyList;

    @Override
    public String toString() {
        return "WrappedReplyCommentModel(commentId=" + this.commentId + ", hasMore=" + this.hasMore + ", nextOffset=" + this.nextOffset + ", replyList=" + this.replyList + ", count=" + this.count + ")";
    }

    // The chapter comment list's names for the next offset and the reply count.
    public long getNextCursor() {
        return nextOffset;
    }

    public long getReplyCount() {
        return count;
    }
}
