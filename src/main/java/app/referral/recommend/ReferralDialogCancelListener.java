/*
 * A cancel listener that sends cancellation to the static handleCancel for the captured dialog,
 * ignoring which DialogInterface was passed in.
 */
package app.referral.recommend;

import android.content.DialogInterface;

import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

public final class ReferralDialogCancelListener implements DialogInterface.OnCancelListener {
    public final ReferralRecommendDialog dialog;

    public ReferralDialogCancelListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        ReferralRecommendDialog.handleCancel(dialog);
    }
}
