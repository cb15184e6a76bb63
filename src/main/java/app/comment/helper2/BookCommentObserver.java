/*
 * Observes the user's own book comment and, on success, passes its score to a comment item view as
 * the star value; it then logs success or failure. A resource that is neither success nor error is
 * ignored.
 */
package app.comment.helper2;

import androidx.lifecycle.Observer;

import app.image.LogUtils2;
import app.comment.model.CommentItemView;
import analytics.event.ResultWrapper;
import app.social.comment.model.BookCommentModel;

public final class BookCommentObserver<T> implements Observer<app.resource.Resource<? extends BookCommentModel>> {
    public final CommentItemView view;

    public BookCommentObserver(CommentItemView commentItemView) {
        this.view = commentItemView;
    }

    public final void onChanged(app.resource.Resource<? extends BookCommentModel> resource) {
        if (resource.isSuccess()) {
            CommentItemView commentItemView = this.view;
            if (commentItemView != null) {
                BookCommentModel bookCommentModel = (BookCommentModel) resource.data;
                // The int score is widened to a Float, and missing data gives a null star. When
                // the view is null the update is skipped, but the success is still logged.
                commentItemView.setBookStar(bookCommentModel != null ? Float.valueOf((float) bookCommentModel.score) : null);
            }
            LogUtils2.infoLog("CommentHelper", "bookEndComment receive book comment data success myBookCommentModel: " + ((BookCommentModel) resource.data));
        } else if (resource.isError()) {
            LogUtils2.errorLogAlt("CommentHelper", "bookEndComment receive book comment data failed");
        }
    }
}
