/*
 * Level-one comment model for posts that can be built as a field-by-field copy of a
 * PostReplyRequest. With a null or missing argument the inherited fields keep their defaults.
 * getType returns the public commentType field.
 */
package post.model;

import app.social.comment.model.CommentLevel1Model;

public final class PostCommentRequest extends CommentLevel1Model {

    public String commentType;

    public PostCommentRequest() {
        this(null);
    }

    public PostCommentRequest(PostReplyRequest request) {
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
            // Reply ids are appended to this model's list rather than assigned.
            replyIds.addAll(request.replyIds);
        }
        // Set after the copy, so the type is "Post" even when the model is copied from a reply.
        this.commentType = "Post";
    }

    @Override
    public String getType() {
        return commentType;
    }

}
