package app.view.host;

import app.comment.model.CommentActions;

/**
 * 视图宿主
 */
public interface ViewHost {

    /**
     * Returns the comment actions this host exposes to its views.
     */
    CommentActions getDelegate();

    /** getDelegate under the name the reader menu asks for the chapter comments by. */
    default CommentActions getCommentHelper() {
        return getDelegate();
    }

    /** getDelegate under the name the reader menu's comment button asks for the comment actions by. */
    default CommentActions getCommentActions() {
        return getDelegate();
    }
}
