/*
 * Groups a book comment response: a single book comment, the list of comments for the book and a
 * total comment count.
 */
package app.social.comment.model;

import java.util.List;

public final class WrappedBookCommentModel {
    public BookCommentModel bookCommentModel;
    /**
     * 书籍关联的评论列表
     */
    public List<BookCommentModel> bookCommentList;
    public long commentCount;

    @Override
    public String toString() {
        return "WrappedBookCommentModel(mBookCommentModel=" + this.bookCommentModel + ",\n bookCommentList=" + this.bookCommentList + ",\n commentCont=" + this.commentCount + ")";
    }
}
