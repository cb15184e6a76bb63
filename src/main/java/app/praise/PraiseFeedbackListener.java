/*
 * Feedback-button handler for the praise dialog. It records the click, calls onFeedbackClick when
 * a callback is set, reports "popup_click" with content "feedback", then dismisses.
 */
package app.praise;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.sdk.praise.api.PraiseCallback;

public final class PraiseFeedbackListener implements View.OnClickListener {
    public final PraiseDialog dialog;

    public PraiseFeedbackListener(PraiseDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        PraiseCallback callback = this.dialog.callback;
        if (callback != null) {
            callback.onFeedbackClick();
        }
        PraiseDialog.reportClick(this.dialog, "feedback");
        this.dialog.dismiss();
    }
}
