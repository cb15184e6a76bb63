/*
 * Comment shown on a detail page, adding the chapter and book it belongs to to the shared comment
 * fields.
 */
package app.social.comment.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiItemInfo;

import java.util.LinkedHashSet;

public final class CommentDetailModel extends CommentModel {
    /** 章节信息 */
    public ApiItemInfo itemInfo;
    /** 书籍信息 */
    public ApiBookInfo bookInfo;

    public CommentDetailModel() {
        new LinkedHashSet<Long>();
    }

    @Override
    public String toString() {
        // Prints fields in the same order as BookCommentModel's output, under its own class label.
        return "CommentDetailModel(commentId=" + commentId + ", groupId=" + groupId + ", markId=" + markId + ", text=" + text + ", diggCount=" + diggCount + ", userDigg=" + userDigg + ", score=" + score + ", createTimestamp=" + createTimestamp + ", userInfo=" + userInfo + ")";
    }
}
