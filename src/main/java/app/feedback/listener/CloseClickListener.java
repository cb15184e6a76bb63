/*
 * Hides the feedback report dialog when the close view is tapped. The click is first reported to
 * ClickAgent, and no submit or state check is made.
 */
package app.feedback.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

public final class CloseClickListener implements View.OnClickListener {

	public final FeedbackReportDialog dialog;

	public CloseClickListener(FeedbackReportDialog dialog) {
		this.dialog = dialog;
      }

	@Override
	public final void onClick(View view) {
		ClickAgent.onClick(view);
		this.dialog.hide();
	}
}
