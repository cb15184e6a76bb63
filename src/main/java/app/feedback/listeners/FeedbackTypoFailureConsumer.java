/*
 * Handles a failed typo feedback post by logging the error message, showing a general failure
 * toast, making the submit button clickable again and dismissing the dialog held in the typo
 * dialog's dialog field. Unlike the audio failure handler, it does not check whether the dialog is
 * still shown.
 */
package app.feedback.listeners;

import android.app.Dialog;
import android.widget.LinearLayout;

import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class FeedbackTypoFailureConsumer<T> implements Consumer {
    public final FeedbackTypoDialog dialog;

    public FeedbackTypoFailureConsumer(FeedbackTypoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object throwable) {
        LogUtils2.errorLogAlt("FeedbackTypoDialog", "postFeedbackTypoMsgFailure:" + ((Throwable) throwable).getMessage());
        ToastUtils.showTextToast(dialog.getContext().getResources().getString(R.string.feedback_bookrate_submit_fail_toast_general));
        LinearLayout submitButton = this.dialog.submitButton;
        if (submitButton != null) {
            submitButton.setClickable(true);
        }

        Dialog loadingDialog = this.dialog.dialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
