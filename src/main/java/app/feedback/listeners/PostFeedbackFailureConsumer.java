/*
 * Rx error consumer for a failed feedback post: it logs the throwable's message under the dialog's
 * TAG, shows the general submit-failure toast and clears isPendingSubmit, then puts the submit
 * views back if the dialog is still showing.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import app.image.LogUtils2;
import app.image.ToastUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

public final class PostFeedbackFailureConsumer implements io.reactivex.functions.Consumer {

    public final FeedbackAnimationDialog $dialog;

    public PostFeedbackFailureConsumer(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public void accept(Object o) {
        // A null message is logged as "null" through string concatenation.
        Throwable it = (Throwable) o;
        LogUtils2.errorLogAlt(FeedbackAnimationDialog.TAG, "postFeedbackMsgFailure:" + it.getMessage());
        ToastUtils.showTextToast(this.$dialog.getContext().getResources().getString(R.string.feedback_bookrate_submit_fail_toast_general));
        // Cleared whether or not the dialog is showing, so FeedbackSubmitClickListener's pending
        // check lets the next tap through.
        this.$dialog.isPendingSubmit = false;
        // The views are restored only while showing: the button is clickable again with the "on"
        // background, and the spinner is hidden.
        if (this.$dialog.isShowing) {
            ViewGroup viewGroup = this.$dialog.submitButton;
            if (viewGroup != null) {
                viewGroup.setClickable(true);
            }
            ViewGroup viewGroup2 = this.$dialog.submitButton;
            if (viewGroup2 != null) {
                viewGroup2.setBackground(AppCompatResources.getDrawable(this.$dialog.getContext(), R.drawable.bg_feedback_submit_on));
            }
            ProgressBar progressBar = this.$dialog.loadingProgressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
