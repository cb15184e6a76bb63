/*
 * A click listener that records the click with ClickAgent, then calls performAction on the
 * captured dialog.
 */
package app.referral.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

public final class ReferralActionClickListener implements View.OnClickListener {
    public final ReferralRecommendDialog dialog;

    public ReferralActionClickListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The click is recorded before the action runs, so it is logged even if performAction
        // throws.
        ClickAgent.onClick(it);
        dialog.performAction();
    }
}
