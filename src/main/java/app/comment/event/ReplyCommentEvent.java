/*
 * Carries one comment model as an event; a null model is rejected at construction, and the string
 * form shows only the comment's id.
 */
package app.comment.event;

import app.social.comment.model.CommentModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyCommentEvent {
    public final CommentModel comment;

    public ReplyCommentEvent(CommentModel commentModel) {
        Intrinsics.checkNotNullParameter(commentModel, "comment");
        this.comment = commentModel;
    }

    public String toString() {
        return "ReplyCommentEvent(comment=" + this.comment.commentId + ")";
    }
}
