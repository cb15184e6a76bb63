/*
 * Handles a failed comment-update request by logging the message and mapping an ErrorCodeException
 * code to either the block toast or the generic network toast. It then marks the shared publish
 * action as failed and reports a toast_show event.
 */
package app.bookscore.dialog;

import analytics.event.Params;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.report2.ReportManager;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class UpdateCommentErrorConsumer<T> implements Consumer {
    public final PublishContentAction publishAction;

    @Override
    public void accept(Object o) {
        Throwable t = ((Throwable) o);
        LogUtils2.errorLogAlt("BookCommentDialog", "updateBookComment failed : " + t.getMessage() + ", " + t.getStackTrace());
        ErrorCodeException exception = (t instanceof ErrorCodeException) ? ((ErrorCodeException) t) : null;
        // Only an ErrorCodeException supplies a code; other throwables use the fixed default and
        // show the network toast.
        int code = exception != null ? exception.code : 19671001;
        if (code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue()) {
            ToastHelper.showResToast(R.string.profile_block_comment);
        } else {
            ToastHelper.showResToast(R.string.common_errors_network);
        }
        // Pairs with reportResult(0) in UpdateCommentSuccessConsumer on the same
        // PublishContentAction.
        this.publishAction.reportError(t);

        Params params = new Params();
        // The same toast_show value is reported whichever toast was shown.
        params.put("toast", "internet_submit_failed_toast");
        ReportManager.reportEvent("toast_show", params);
    }

    public UpdateCommentErrorConsumer(PublishContentAction publishAction) {
        this.publishAction = publishAction;
    }
}
