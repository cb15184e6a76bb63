/*
 * Runs when the delete row is clicked. It builds a confirmation dialog whose confirm step is
 * handled by DeleteConfirmCallback. It tells the listener that "item_delete" was chosen, shows the
 * dialog, then dismisses the popup.
 */
package app.comment.popup;

import app.common.ui.dialog.ConfirmDialogBuilder;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDeleteDialogAction extends Lambda implements Function0 {
    public final CommentPopupWindow popupWindow;

    @Override
    public Object invoke() {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this.popupWindow.activity);
        // With a null activity, all four texts stay null, and the builder still receives the null
        // activity.
        builder.title = this.popupWindow.activity != null ? this.popupWindow.activity.getString(R.string.comment_general_page_deletepopup_title) : null;
        builder.message = this.popupWindow.activity != null ? this.popupWindow.activity.getString(R.string.comment_general_page_deletepopup_content) : null;
        builder.confirmText = this.popupWindow.activity != null ? this.popupWindow.activity.getString(R.string.common_delete) : null;
        builder.cancelText = this.popupWindow.activity != null ? this.popupWindow.activity.getString(R.string.common_cancel) : null;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = true;
        // The callback keeps the popup rather than its listener. A listener replaced while the
        // dialog is open is the one that gets onDelete.
        builder.callback = new DeleteConfirmCallback(this.popupWindow);
        CommentPopupWindow.CommentPopupWindowListener listener = this.popupWindow.listener;
        if (listener != null) {
            listener.onReportDialogOpened("item_delete", null);
        }

        // The dialog is shown before the popup is dismissed. The listener has already been
        // notified by then, with a null dialog argument.
        builder.show();
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }

    public ShowDeleteDialogAction(CommentPopupWindow popupWindow) {
        super(0);
        this.popupWindow = popupWindow;
    }
}
