package post.model;

import app.book.model.ItemDataModel;
import app.social.comment.model.CommentModel;

import java.util.List;

public final class PostItemModel extends CommentModel {

    public long postId;

    public List<ItemDataModel> bookInfo;

    public int replyCount;

    // The post detail page's name for the books the post is about.
    public List<ItemDataModel> getReplyTarget() {
        return bookInfo;
    }

    /**
     * Only postId, bookInfo and replyCount appear; inherited comment fields are left out of the
     * text.
     */
    @Override
    public String toString() {
        return "PostItemModel(postId='" + postId + "', bookInfo=" + bookInfo + ", replyCount=" + replyCount + ")";
    }

}
