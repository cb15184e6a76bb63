/*
 * Error handler for deleting a download from the animation dialog. It closes the dialog's loading
 * indicator and shows the failure toast from resources. It then reports a toast_show event
 * carrying the book id and the toast's resource name.
 */
package app.feedback.listeners;

import analytics.event.Params;
import app.image.ToastUtils;
import app.report2.ReportManager;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDownloadFailConsumer<T> implements Consumer<Throwable> {
    public final String bookId;
    public final FeedbackAnimationDialog dialog;

    public DeleteDownloadFailConsumer(FeedbackAnimationDialog feedbackAnimationDialog,String bookId){
        this.dialog=feedbackAnimationDialog;
        this.bookId=bookId;
    }
    @Override
    public void accept(Throwable throwable){
        FeedbackAnimationDialog.dismissLoadingDialog(this.dialog);
        ToastUtils.showResToast(R.string.common_deletedownload_fail_toast);
        String bookId=this.bookId;
        String toast="common_deletedownload_fail_toast";
        // The not-null check runs on a literal, so it never throws; the value matches the resource
        // name of the toast shown above.
        Intrinsics.checkNotNullParameter(toast,"value");
        Params params=new Params();
        params.put("book_id",bookId);
        params.put("toast",toast);
        ReportManager.reportEvent("toast_show",params);
    }
}
