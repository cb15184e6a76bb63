package app.social.comment.model;

/**
 * Extends CommentModel so it can use a BaseCommentItem factory.
 */
public final class LoadMoreModel extends CommentModel {
    /** 拉取数据的游标位置 */
    public long cursor;
    /** 当前拉取分页的游标位置 */
    public long offset;
    /** 评论总量 */
    public long total;
    public boolean hasMore;
    /** 是否在加载中 */
    public boolean loading;

    // The chapter comment list's names for the fields above, as the load-more holder reads them:
    // hasMore is the row's loading state, offset the next offset, cursor the reply count and total
    // the replies already shown.
    public boolean isLoading() {
        return hasMore;
    }

    public void setLoading(boolean z) {
        hasMore = z;
    }

    public long getNextCursor() {
        return offset;
    }

    public void setNextCursor(long j) {
        offset = j;
    }

    public long getReplyCount() {
        return cursor;
    }

    public void setReplyCount(long j) {
        cursor = j;
    }

    public int getLoadedCount() {
        return (int) total;
    }

    public void setLoadedCount(int i) {
        total = i;
    }
}
