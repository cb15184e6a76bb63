/*
 * Reacts to each change in the number of selected dislike reasons by showing the count out of five
 * and switching the submit button's background. isSubmitting records whether at least one reason
 * is picked and is read by FeedbackTextWatcher, which in turn sets the isDefaultMode flag read
 * here.
 */
package app.feedback.listeners;

import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.feedback.adapter.DislikeReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;

import ebooks.reader.mytopia.R;

public final class DislikeRatingListener implements DislikeReasonAdapter.DislikeReasonItemClickListener {
    public final FeedbackAnimationDialog dialog;

    public DislikeRatingListener(FeedbackAnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int selectCount) {
        // For a selectCount of 3 the text becomes "(3/5)".
        FeedbackAnimationDialog.updateDescText(this.dialog, '(' + String.valueOf(selectCount) + "/5)");
        if (selectCount < 1) {
            ViewGroup submitButton = this.dialog.submitButton;
            if (submitButton != null) {
                submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_off));
            }
            this.dialog.isSubmitting = false;
        } else {
            // When isDefaultMode is false, which FeedbackTextWatcher sets once the text exceeds
            // 300 characters, the background is left unchanged, so the button does not turn on
            // here.
            if (this.dialog.isDefaultMode) {
                ViewGroup submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
                }
            }

            this.dialog.isSubmitting = true;
        }

    }
}
