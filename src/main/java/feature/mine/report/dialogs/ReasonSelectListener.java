/*
 * Receives the reason list's selection value and keeps the report dialog's submit button and
 * isSubmitting in step with it. A positive value sets isSubmitting but shows the on background
 * only while isDismissable is true, so text over the word limit keeps the button looking off. Zero
 * or less shows the off background and clears isSubmitting. WordCountWatcher updates the same
 * background from the text side.
 */
package feature.mine.report.dialogs;

import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.mine.profile.customview.CommentReportReasonAdapter;
import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

import ebooks.reader.mytopia.R;

public final class ReasonSelectListener implements CommentReportReasonAdapter.OnReasonClickListener {

    public final FeedbackUserReportDialog dialog;

    public ReasonSelectListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReasonClick(int check) {
        if (check > 0) {
            if (this.dialog.isDismissable) {
                LinearLayout submitButton = this.dialog.submitButton;
                if (submitButton != null) {
                    submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
                }
            }

            this.dialog.isSubmitting = true;
        } else {
            LinearLayout submitButton = this.dialog.submitButton;
            if (submitButton != null) {
                submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_off));
            }

            this.dialog.isSubmitting = false;
        }

    }
}
