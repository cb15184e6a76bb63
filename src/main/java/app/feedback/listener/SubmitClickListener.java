/*
 * Validates and sends feedback on a submit tap. The checks run in order (a reason chosen, text
 * within the limit, network available), and a failing check shows its own toast and stops. On
 * success the button is made unclickable, the report is marked anonymous and sent through
 * FeedbackReportDialog.submit, a confirmation toast appears and the dialog hides.
 */
package app.feedback.listener;

import android.view.View;

import app.image.ToastHelper;
import app.network.NetworkUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

import ebooks.reader.mytopia.R;

public final class SubmitClickListener implements View.OnClickListener {

	public final FeedbackReportDialog dialog;

	public SubmitClickListener(FeedbackReportDialog dialog) {
		this.dialog = dialog;
      }

	@Override
	public final void onClick(View view) {
		ClickAgent.onClick(view);
		if (!dialog.canDismiss) {
			ToastHelper.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_nochoice));
			return;
		}

		if (!dialog.isEnabled) {
			ToastHelper.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed));
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(dialog.getContext())) {
			ToastHelper.showTextToast(dialog.getResources().getString(R.string.common_errors_network));
			return;
		}

		if (dialog.submitButton != null) {
			// Disabling clicks before submit keeps a second tap from sending the report twice.
			dialog.submitButton.setClickable(false);
		}

		dialog.anonymous = true;
		FeedbackReportDialog.submit(dialog);
		ToastHelper.showTextToast(dialog.getContext().getResources().getString(R.string.feedback_commom_toast));
		dialog.hide();
	}
}
