/*
 * View contract for a comment entry: the root view, plus setters for book rating and comment
 * count.
 */
package app.comment.model;

import android.view.View;

public interface CommentItemView {
    View getView();

    void setBookStar(Float bookStar);

    void setCommentCount(Long commentCount);
}
