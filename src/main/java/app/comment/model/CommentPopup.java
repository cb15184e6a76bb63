/*
 * Popup contract whose only operation is to show it.
 */
package app.comment.model;

public interface CommentPopup {
    void show();
}
