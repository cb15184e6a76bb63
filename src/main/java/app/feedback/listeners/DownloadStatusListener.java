/*
 * Turns download events for the feedback dialog's book into dialog updates. For comic books,
 * updates and errors fetch the dislike reasons again. For other books, each UI change is wrapped
 * in a Runnable and passed to runAfterLogin with a tag naming the event.
 */
package app.feedback.listeners;

import analytics.event.Params;

import app.download.model.DownloadStatus;
import app.image.ToastUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

public final class DownloadStatusListener implements IDownload.Listener {
    public final FeedbackAnimationDialog dialog;

    public DownloadStatusListener(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBooksUpdated(String[] bookIds) {
        // Updates for other books are ignored, since only the dialog's bookId is looked for in the
        // array.
        if (!AppUtilsKt.contains(bookIds, this.dialog.bookId)) {
            return;
        }

        if (this.dialog.isComicBook()) {
            String bookId = this.dialog.bookId;
            if (bookId != null) {
                FeedbackAnimationDialog.fetchReasons(this.dialog, bookId);
            }
        } else {
            // The book's download is handled as deleted: the dialog processes the removal first,
            // then the layout is reset to NOT_STARTED with a total of 0.
            Runnable resetTask = new Runnable() {
                @Override
                public final void run() {
                    FeedbackAnimationDialog.handleDownloadDeleted(dialog);
                    FeedbackAnimationDialog.updateDownloadLayout(dialog, DownloadStatus.NOT_STARTED.getValue(), 0);
                }
            };
            FeedbackAnimationDialog.runAfterLogin(this.dialog, resetTask, FeedbackAnimationDialog.TAG + "-onDownloadedDeleted");
        }

    }

    @Override
    public void onProgress(int downloadStatus, String bookId, int progress, int total, int itemId) {
        Runnable statusTask = new Runnable() {
            @Override
            public final void run() {
                // The layout receives the status and total, while the progress and itemId values
                // are not used.
                FeedbackAnimationDialog.updateDownloadLayout(dialog, downloadStatus, total);
            }
        };
        FeedbackAnimationDialog.runAfterLogin(this.dialog, statusTask, FeedbackAnimationDialog.TAG + "-onDownloadStatusChanged");
    }

    @Override
    public void onError(int downloadStatus, String bookId, Throwable error) {
        if (this.dialog.isComicBook()) {
            // Uses the bookId from the event, not the dialog's field.
            FeedbackAnimationDialog.fetchReasons(this.dialog, bookId);
        } else {
            Runnable failTask = new Runnable() {
                @Override
                public final void run() {
                    FeedbackAnimationDialog.updateDownloadLayout(dialog, DownloadStatus.NOT_STARTED.getValue(), 0);
                    ToastUtils.showResToast(R.string.common_download_fail_toast);
                    // Records a toast_show event carrying the book id and the toast key for the
                    // failure toast just shown.
                    Params params = new Params();
                    params.put("book_id", bookId);
                    params.put("toast", "common_download_fail_toast");
                    ReportManager.reportEvent("toast_show", params);
                }
            };
            FeedbackAnimationDialog.runAfterLogin(this.dialog, failTask, FeedbackAnimationDialog.TAG + "-onDownloadFail");
        }
    }

    @Override
    public String[] getBookIds() {
        ApiBookInfo bookInfo = this.dialog.bookInfo;
        // Returns null when bookInfo is missing. Otherwise it returns a one-element array holding
        // relatedNovelBookid when isLiveAudio is true for the info, and id in all other cases.
        return bookInfo != null ? new String[]{this.dialog.isLiveAudio(bookInfo) ? bookInfo.relatedNovelBookid : bookInfo.id} : null;
    }
}
