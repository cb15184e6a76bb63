/*
 * Holds a book id, that book's comment count and a comment id as public mutable fields; toString
 * prints them as CommentInfoData(bookId=…, count=…, commentId=…) in that order.
 */
package app.comment;

import app.util2.AppUtils;

/**
 * 书籍评论对象
 */
public final class CommentInfo {

    /**
     * 书籍id
     */
    public long bookId;

    /**
     * 评论数量
     */
    public long count;

    /**
     * 评论id
     */
    public long commentId;

    /** count, as the detail data reads it. */
    public long getCommentCount() {
        return count;
    }

    @Override
    public String toString() {
        return AppUtils.buildLongChar(
                AppUtils.newBuilderWithText("CommentInfoData(bookId=").append(
                        bookId).append(", count=").append(count).append(", commentId="), commentId, ')');
    }
}
