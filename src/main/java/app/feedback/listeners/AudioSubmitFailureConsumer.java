/*
 * Handles a failed audio feedback post by logging the error message, showing a general failure
 * toast and clearing isShowing. While the dialog is still shown, the submit button is made
 * clickable again and given its enabled background so the user can submit again.
 */
package app.feedback.listeners;

import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AudioSubmitFailureConsumer<T> implements Consumer {
    public final FeedbackAudioPlayerDialog dialog;

    public AudioSubmitFailureConsumer(FeedbackAudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object error) {
        // RxJava passes errors to error callbacks as Throwable, so this cast holds here.
        Throwable throwable = (Throwable) error;
        LogUtils2.errorLogAlt(FeedbackAudioPlayerDialog.TAG, "postFeedbackAudioPlayerMsgFailure:" + throwable.getMessage());
        ToastUtils.showTextToast(dialog.getContext().getResources().getString(R.string.feedback_bookrate_submit_fail_toast_general));
        dialog.isShowing = false;
        if (this.dialog.isShown()) {
            ViewGroup submitButton = this.dialog.submitButton;
            if (submitButton != null) {
                submitButton.setClickable(true);
            }

            // Reads the same submitButton field as above, and each step does its own null check.
            ViewGroup buttonBackground = this.dialog.submitButton;
            if (buttonBackground != null) {
                buttonBackground.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
            }
        }

    }
}
