/*
 * Click listener with the same steps as ReferralCloseClickListener: it notifies ClickAgent,
 * dismisses the dialog, then runs ReferralRecommendDialog.handleClose on it.
 */
package app.referral.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

public final class ReferralDismissClickListener implements View.OnClickListener {

    public final ReferralRecommendDialog dialog;

    public ReferralDismissClickListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        dialog.dismiss();
        ReferralRecommendDialog.handleClose(dialog);
    }
}
