/*
 * Callbacks run when a dialog is shown and when dismissed.
 */
package app.book.dislike;

public interface DialogShowListener {
    void onDismiss();

    void onShow();
}
