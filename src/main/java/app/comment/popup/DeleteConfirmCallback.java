/*
 * Handles the delete confirmation dialog for a comment popup. On confirm, the delete goes to the
 * popup's listener only when the network is available; otherwise a network-error toast is shown.
 * Cancel does nothing.
 */
package app.comment.popup;

import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.ToastUtils;
import app.network.NetworkUtils;

import ebooks.reader.mytopia.R;

public final class DeleteConfirmCallback implements ConfirmDialogBuilder.ConfirmCallback {

    public final CommentPopupWindow popupWindow;

    @Override
    public void onConfirm() {
        // The popup is already dismissed when this runs, but its activity and listener are still
        // read through the kept reference.
        if (!NetworkUtils.isNetworkAvailable(this.popupWindow.activity)) {
            ToastUtils.showResToast(R.string.common_errors_network);
        } else {
            CommentPopupWindow.CommentPopupWindowListener listener = this.popupWindow.listener;
            if (listener != null) {
                listener.onDelete();
            }

        }
    }

    @Override
    public void onCancel() {
    }

    public DeleteConfirmCallback(CommentPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
