/*
 * Runs when the share row is clicked. It tells the popup's listener that "item_share" was chosen,
 * with no dialog, then always dismisses the popup, even when no listener is set.
 */
package app.comment.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareClickAction extends Lambda implements Function0 {
    public final CommentPopupWindow popupWindow;

    @Override
    public Object invoke() {
        CommentPopupWindow.CommentPopupWindowListener listener = this.popupWindow.listener;
        if (listener != null) {
            listener.onReportDialogOpened("item_share", null);
        }

        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }

    public ShareClickAction(CommentPopupWindow popupWindow) {
        super(0);
        this.popupWindow = popupWindow;
    }
}
