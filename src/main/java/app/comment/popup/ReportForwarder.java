/*
 * Passes a report reason chosen in the report dialog on to the listener of the popup that opened
 * it. The listener is read when the report happens, so a listener set after the dialog opened
 * still receives it.
 */
package app.comment.popup;

import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ReportForwarder implements FeedbackCommentReportDialog.OnCommentReportedListener {

    public final CommentPopupWindow popupWindow;

    @Override
    public void onCommentReported(String reason, String reasonType) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Both strings are rejected if null before anything is forwarded.
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        CommentPopupWindow.CommentPopupWindowListener listener = this.popupWindow.listener;
        if (listener != null) {
            listener.onReasonSelected(reason, reasonType);
        }
    }

    public ReportForwarder(CommentPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
