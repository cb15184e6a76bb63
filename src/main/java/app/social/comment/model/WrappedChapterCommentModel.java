/*
 * Bundles chapter comments as a list of base CommentModel items, so any subclass fits, together
 * with a total count.
 */
package app.social.comment.model;

import java.util.List;

public final class WrappedChapterCommentModel {
    public List<CommentModel> chapterCommentList;
    public long commentCount;

    @Override
    public String toString() {
        return "WrappedChapterCommentModel(chapterCommentList=" + this.chapterCommentList + ",\n commentCnt=" + this.commentCount + ")";
    }
}
