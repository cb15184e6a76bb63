/*
 * Success handler for a book download deletion: it hides the dialog's loading indicator, shows the
 * deletion toast, reports a toast_show event tagged with the book id and toast key, and resets the
 * download layout.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ToastUtils;
import app.download.model.DownloadStatus;
import io.reactivex.functions.Consumer;

import ebooks.reader.mytopia.R;

public final class DeleteSuccessConsumer<T> implements Consumer {
    public final FeedbackAnimationDialog dialog;
    public final String bookId;

    public DeleteSuccessConsumer(FeedbackAnimationDialog feedbackAnimationDialog, String bookId) {
        this.dialog = feedbackAnimationDialog;
        this.bookId = bookId;
    }

    @Override
    public void accept(Object o) {
        // The emitted value is ignored; only the success signal drives these steps.
        FeedbackAnimationDialog.dismissLoadingDialog(this.dialog);
        ToastUtils.showResToast(R.string.common_deletedownload_success_toast);
        String book_id = this.bookId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("common_deletedownload_success_toast", "value");
        Params params = new Params();
        params.put("book_id", book_id);
        params.put("toast", "common_deletedownload_success_toast");
        ReportManager.reportEvent("toast_show", params);
        // Reuses updateDownloadLayout, the same entry point the download stream uses, with
        // NOT_STARTED and a chapter count of 0.
        FeedbackAnimationDialog.updateDownloadLayout(this.dialog, DownloadStatus.NOT_STARTED.getValue(), 0);
    }
}
