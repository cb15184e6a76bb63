/*
 * Rx error consumer for the download flow: for any error it re-enables the dialog's download
 * layout and redraws it as not started with priority 0.
 */
package app.feedback.listeners;

import android.widget.RelativeLayout;

import app.download.model.DownloadStatus;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class ResetLayoutErrorConsumer implements io.reactivex.functions.Consumer {

    public final FeedbackAnimationDialog $dialog;

    public ResetLayoutErrorConsumer(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public void accept(Object throwable) {
        RelativeLayout relativeLayout = this.$dialog.downloadLayout;
        if (relativeLayout != null) {
            relativeLayout.setEnabled(true);
        }
        FeedbackAnimationDialog.updateDownloadLayout(this.$dialog, DownloadStatus.NOT_STARTED.getValue(), 0);
    }
}
