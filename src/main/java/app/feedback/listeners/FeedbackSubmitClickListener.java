/*
 * Handles the submit button of a FeedbackAnimationDialog by running checks in turn, showing a
 * toast and stopping at the first that fails. When they all pass and b_2.U returns false for the
 * trimmed text, it locks the button, shows the spinner and subscribes to HasTicketSingle on the io
 * scheduler, delivering the outcome on the main thread to FeedbackAnimationStatusConsumer or
 * RetryOnErrorConsumer. Otherwise the success toast is shown at once and no request is made.
 */
package app.feedback.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;

import app.feedback.view.FeedbackRepository;
import app.feedback.view.HasTicketSingle;
import app.image.ToastUtils;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

    public final FeedbackAnimationDialog $dialog;

    public FeedbackSubmitClickListener(FeedbackAnimationDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onClick(View view) {
        FeedbackAnimationDialog dialog = this.$dialog;
        // Returns at once while a request started below is pending, so repeated taps start
        // nothing.
        if (dialog.isPendingSubmit) {
            return;
        }
        // Order matters: isSubmitting false gives the no-choice toast, then isDefaultMode false
        // gives the word-exceed toast, then h.g returning false gives the network-error toast.
        if (!dialog.isSubmitting) {
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_nochoice));
        } else if (!dialog.isDefaultMode) {
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed));
        } else if (!b.a.o.h.h.g(dialog.getContext())) {
            ToastUtils.showTextToast($dialog.getResources().getString(R.string.common_errors_network));
        } else {
            ViewGroup viewGroup = $dialog.submitButton;
            if (viewGroup != null) {
                viewGroup.setClickable(false);
            }
            // Set before the text check, so hasSubmitted is true on both the request path and the
            // immediate-success path.
            $dialog.hasSubmitted = true;
            EditText editText = $dialog.feedbackEditText;
            // The untrimmed content is what both result consumers receive; only the b_2.U check
            // uses the trimmed form.
            String content = String.valueOf(editText != null ? editText.getText() : null);
            if (!b.a.i.i.e.b_2.U(kotlin.text.StringsKt.trim(content).toString())) {
                FeedbackAnimationDialog $receiver = $dialog;
                $receiver.isPendingSubmit = true;
                ViewGroup viewGroup2 = $receiver.submitButton;
                if (viewGroup2 != null) {
                    viewGroup2.setBackground(AppCompatResources.getDrawable($receiver.getContext(), R.drawable.bg_feedback_submit_off));
                }
                ProgressBar progressBar = $receiver.loadingProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                HasTicketSingle hasTicketSingle = new HasTicketSingle<>(FeedbackRepository.getInstance());
                io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(hasTicketSingle);
                // Work runs on Schedulers.io() and results come back on the Android main thread,
                // so the consumers may touch views.
                single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FeedbackAnimationStatusConsumer<>($receiver, content), new RetryOnErrorConsumer<>($receiver, content));
            } else {
                // No isPendingSubmit or spinner on this path; the button stays non-clickable as
                // set above.
                ToastUtils.showTextToast(dialog.getResources().getString(R.string.feedback_send_success_toast));
                AppUtils.updateDefaultState$default(dialog, false, 1, null);
            }
        }
    }
}
