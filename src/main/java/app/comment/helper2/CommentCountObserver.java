/*
 * Observes the book's comment count and, on success, passes it to a comment item view; it then
 * logs success or failure, and ignores any other status.
 */
package app.comment.helper2;

import androidx.lifecycle.Observer;

import app.comment.model.CommentItemView;
import app.image.LogUtils2;
import analytics.event.ResultWrapper;

public final class CommentCountObserver<T> implements Observer<app.resource.Resource<? extends Long>> {
    public final CommentItemView view;

    public CommentCountObserver(CommentItemView commentItemView) {
        this.view = commentItemView;
    }

    public final void onChanged(app.resource.Resource<? extends Long> resource) {
        if (resource.isSuccess()) {
            CommentItemView commentItemView = this.view;
            if (commentItemView != null) {
                // A null count is passed on as is; a null view skips the update but still logs.
                commentItemView.setCommentCount((Long) resource.data);
            }
            LogUtils2.infoLog("CommentHelper", "bookEndComment receive book comment count success : " + ((Long) resource.data));
        } else if (resource.isError()) {
            LogUtils2.errorLogAlt("CommentHelper", "bookEndComment receive book comment count failed");
        }
    }
}
