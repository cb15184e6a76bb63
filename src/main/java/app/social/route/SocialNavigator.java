package app.social.route;

import android.content.Context;

import app.comment.model.CommentReporter;
import app.report2.PageRecorder;

/**
 * The social pages' navigator, as the profile pages name it: the routes behind the comment
 * reporter's calls (SocialRouter holds them).
 */
public interface SocialNavigator extends CommentReporter {
    /** Opens a comment's detail page: reportReplyClick's route, with the comment id as a number. */
    default void openCommentDetail(Context context, String type, String bookId, String itemId, long commentId, String replyId, String position, Long userId, PageRecorder enterFrom) {
        reportReplyClick(context, type, bookId, itemId, String.valueOf(commentId), replyId, position, userId, enterFrom);
    }
}
