package post.model;

import app.social.comment.model.CommentLevel1Model;

public final class PostReplyRequest extends CommentLevel1Model {

    public String commentType;

    public boolean expanded2;

    public PostReplyRequest() {
        this(null);
    }

    /**
     * Mirrors PostCommentRequest's copy constructor. expanded2 and showPinned are not copied and
     * start false. commentType is always reset to "Post".
     */
    public PostReplyRequest(PostCommentRequest request) {
        if (request != null) {
            commentId = request.commentId;
            groupId = request.groupId;
            markId = request.markId;
            diggCount = request.diggCount;
            userDigg = request.userDigg;
            score = request.score;
            createTimestamp = request.createTimestamp;
            status = request.status;
            text = request.text;
            isMark = request.isMark;
            userInfo = request.userInfo;
            replyCount = request.replyCount;
            expanded = request.expanded;
            offset = request.offset;
            replyIds.addAll(request.replyIds);
        }
        this.commentType = "Post";
    }

    public boolean showPinned;

    @Override
    public String getType() {
        return commentType;
    }

    // The post detail page's names for the two one-shot fades of the row's background: in
    // (showPinned) when the list is back at the top, out (expanded2) when it leaves it.
    public boolean getHeaderShown() {
        return showPinned;
    }

    public void setHeaderShown(boolean shown) {
        this.showPinned = shown;
    }

    public boolean getHeaderHidden() {
        return expanded2;
    }

    public void setHeaderHidden(boolean hidden) {
        this.expanded2 = hidden;
    }
}
