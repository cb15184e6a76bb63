/*
 * Listener for the reactivation dialog's buttons. Confirm starts the reactivate_account timing
 * step and sends the closure-cancel request with the stored token, passing results to a new
 * ReactivateAccountCallback. Cancel closes the dialog and finishes hostActivity, while activity
 * only supplies resources for the callback's error toast.
 */
package app.login.phone.account;

import android.app.Activity;

import app.login.phone.stats.LoginEventTracker;
import app.login.region.ReactivateDialog;

import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactivateDialogListener implements ReactivateDialog.ReactivateDialogListener {

    public final ReactivateDialog dialog;
    public final Activity hostActivity;
    public final String token;
    public final Activity activity;
    public final String source;
    public final String pageName;
    public final String action;
    public final Function0<Unit> onReactivated;

    public ReactivateDialogListener(ReactivateDialog dialog, Activity hostActivity, String token,
                                    Activity activity, String source, String pageName, String action,
                                    Function0<Unit> onReactivated) {
        this.dialog = dialog;
        this.hostActivity = hostActivity;
        this.token = token;
        this.activity = activity;
        this.source = source;
        this.pageName = pageName;
        this.action = action;
        this.onReactivated = onReactivated;
    }

    @Override
    public void onConfirm() {
        // This must run before the request so that the callback's success or failure report finds
        // a start time and can compute step_time.
        LoginEventTracker.INSTANCE.markStepStart("reactivate_account");
        BDAccountAPIV3Impl.instance()
                .cancelCloseAccountWithToken(token,
                        new ReactivateAccountCallback(pageName, action, onReactivated, activity));
    }

    @Override
    public void onCancel() {
        // Confirm leaves the dialog open; in this listener, only cancelling dismisses it.
        dialog.dismiss();
        hostActivity.finish();
    }
}
