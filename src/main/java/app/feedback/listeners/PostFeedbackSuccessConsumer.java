/*
 * Rx consumer for a successful feedback post: it logs, shows the thank-you toast, reports
 * toast_show with the dialog's bookId and clears isPendingSubmit. While the dialog is showing it
 * may open the feedback history URL and then calls setVisible(true).
 */
package app.feedback.listeners;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.webview.bridge.WebUrlConfigHolder;
import app.report2.ReportManager;
import analytics.event.Params;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

public final class PostFeedbackSuccessConsumer implements io.reactivex.functions.Consumer {

    public final FeedbackAnimationDialog $dialog;

    /**
     * Fixed per subscription; the emitted value passed to accept is never read.
     */
    public final boolean $trackShare;

    public PostFeedbackSuccessConsumer(FeedbackAnimationDialog $dialog, boolean $trackShare) {
        this.$dialog = $dialog;
        this.$trackShare = $trackShare;
    }

    @Override
    public void accept(Object it) {
        LogUtils2.infoLogAlt(FeedbackAnimationDialog.TAG, "postFeedbackMsgSucceed");
        ToastUtils.showTextToast(this.$dialog.getContext().getResources().getString(R.string.feedback_send_success_toast));
        String bookId = this.$dialog.bookId;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("toast", "thanks_for_feedback");
        ReportManager.reportEvent("toast_show", params);
        // Cleared before the showing check, so a dialog closed mid-request still accepts a later
        // submit.
        this.$dialog.isPendingSubmit = false;
        if (this.$dialog.isShowing) {
            // The feedback history page is opened only when $trackShare is true and the dialog is still showing.
            if (this.$trackShare) {
                AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.$dialog.getContext(), WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getFeedbackOcicHistory(), null, null, false, 28);
            }
            this.$dialog.setVisible(true);
        }
    }
}
