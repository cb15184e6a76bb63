/*
 * Click listener for the referral dialog: on click it notifies ClickAgent, dismisses the dialog,
 * and only then calls ReferralRecommendDialog.handleClose with it.
 */
package app.referral.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

public final class ReferralCloseClickListener implements View.OnClickListener {

    public final ReferralRecommendDialog dialog;

    public ReferralCloseClickListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.dialog.dismiss();
        ReferralRecommendDialog.handleClose(dialog);
    }

}
