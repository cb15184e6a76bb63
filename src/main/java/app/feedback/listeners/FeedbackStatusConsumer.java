/*
 * Rx consumer that maps each emitted DownloadItem onto the dialog's download layout via
 * FeedbackAnimationDialog.updateDownloadLayout.
 */
package app.feedback.listeners;

import app.download.model.DownloadStatus;
import app.reader.download.DownloadItem;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

public final class FeedbackStatusConsumer implements io.reactivex.functions.Consumer {

    public final FeedbackAnimationDialog $dialog;

    public FeedbackStatusConsumer(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public void accept(Object o) {
        DownloadItem item = (DownloadItem) o;
        // A null item is shown as not started with priority 0, the same values
        // ResetLayoutErrorConsumer uses.
        int status = item != null ? item.state : DownloadStatus.NOT_STARTED.getValue();
        FeedbackAnimationDialog.updateDownloadLayout($dialog, status, item != null ? item.priority : 0);
    }
}
