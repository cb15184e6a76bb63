/*
 * Hides the feedback report dialog when the cancel view is tapped, after passing the click to the
 * ClickAgent instrumentation.
 */
package app.feedback.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

public final class CancelClickListener implements View.OnClickListener {

	/**
	 * Dialog whose hide() runs on each click.
	 */
	public final FeedbackReportDialog dialog;

	public CancelClickListener(FeedbackReportDialog dialog) {
		this.dialog = dialog;
      }

	@Override
	public final void onClick(View view) {
		ClickAgent.onClick(view);
		this.dialog.hide();
	}
}
