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
}
