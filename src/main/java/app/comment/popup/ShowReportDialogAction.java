/*
 * Runs when the report row is clicked. It opens a report dialog filled with the popup's current
 * ids and sends the chosen reason back through ReportForwarder. With a null activity, nothing
 * happens and the popup stays open.
 */
package app.comment.popup;

import android.app.Activity;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowReportDialogAction extends Lambda implements Function0 {
    public final CommentPopupWindow popupWindow;

    @Override
    public Object invoke() {
        CommentPopupWindow popupWindow = this.popupWindow;
        Activity activity = popupWindow.activity;
        if (activity != null) {
            final FeedbackCommentReportDialog reportDialog = new FeedbackCommentReportDialog(activity);
            // The ids are copied at click time. updateIds must be called before the click, or the
            // dialog gets the previous values, or 0 if never set.
            reportDialog.commentId = popupWindow.commentId;
            reportDialog.replyId = popupWindow.replyId;
            reportDialog.groupId = popupWindow.groupId;
            reportDialog.setOnCommentReportedListener(new ReportForwarder(popupWindow));
            CommentPopupWindow.CommentPopupWindowListener listener = popupWindow.listener;
            if (listener != null) {
                // The listener receives the dialog before show, so it can adjust the dialog before
                // it appears.
                listener.onReportDialogOpened("item_report", reportDialog);
            }

            reportDialog.show();
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }

    public ShowReportDialogAction(CommentPopupWindow popupWindow) {
        super(0);
        this.popupWindow = popupWindow;
    }
}
