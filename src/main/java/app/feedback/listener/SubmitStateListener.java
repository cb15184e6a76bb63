package app.feedback.listener;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;
import com.fenrivel.novel.widget.feedback.FeedbackReportReasonAdapter;

import ebooks.reader.mytopia.R;

/**
 * Turns the reason count from the reason adapter into the dialog's canDismiss flag and the submit
 * button's look.
 */
public final class SubmitStateListener implements FeedbackReportReasonAdapter.OnReasonClickListener {

	public final FeedbackReportDialog dialog;

	public SubmitStateListener(FeedbackReportDialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public final void onReasonClicked(int selectedCount) {
		// With no selection the button gets the off background. With a selection it gets the on
		// background only if the text is also within the limit; otherwise it keeps its current
		// background.
		if (selectedCount <= 0) {
			if (dialog.submitButton != null) {
				dialog.submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_off));
			}
			dialog.canDismiss = false;
		} else {
			if (dialog.isEnabled && dialog.submitButton != null) {
				dialog.submitButton.setBackground(AppCompatResources.getDrawable(dialog.getContext(), R.drawable.bg_feedback_submit_on));
			}
			dialog.canDismiss = true;
		}
	}
}
