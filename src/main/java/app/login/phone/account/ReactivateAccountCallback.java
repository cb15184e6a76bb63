/*
 * Handles the result of a request that reverses an account closure. Both outcomes are reported to
 * LoginEventTracker under the step "reactivate_account". An event is only produced if that step's
 * start time was recorded first, which ReactivateDialogListener.onConfirm does. On failure the
 * user sees a network error toast; on success the caller's action runs.
 */
package app.login.phone.account;

import android.app.Activity;

import app.image.ToastHelper;
import app.login.phone.stats.LoginEventTracker;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback;
import com.bytedance.sdk.account.api.response.CancelCloseAccountResponse;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactivateAccountCallback extends CancelCloseAccountCallback {

    public final Function0<Unit> onReactivated;
    public final String pageName;
    public final String action;
    public final Activity activity;

    public ReactivateAccountCallback(String pageName, String action, Function0<Unit> onReactivated,
                                     Activity activity) {
        this.pageName = pageName;
        this.action = action;
        this.onReactivated = onReactivated;
        this.activity = activity;
    }

    @Override
    public void onError(CancelCloseAccountResponse baseResp, int errorCode) {
        CancelCloseAccountResponse resp = baseResp;
        // Each response field is read only when the response exists. With a null response every
        // optional value is null, so the event carries only action, page, step, timing and retry
        // count.
        LoginEventTracker.INSTANCE.reportStepFailure(pageName, action, "reactivate_account",
                resp != null ? Integer.valueOf(resp.error) : null,
                resp != null ? resp.errorMsg : null,
                resp != null ? Integer.valueOf(resp.mDetailErrorCode) : null,
                resp != null ? resp.mDetailErrorMsg : null,
                resp != null ? resp.logId : null);
        // The same network error text is shown for any error code.
        ToastHelper.showTextToast(activity.getResources().getString(R.string.common_errors_network));
    }

    @Override
    public void onSuccess(CancelCloseAccountResponse baseResp) {
        CancelCloseAccountResponse resp = baseResp;
        LoginEventTracker.INSTANCE.reportStepSuccess(pageName, action, "reactivate_account");
        // onReactivated may be null; in that case the success is only reported.
        if (onReactivated != null) {
            onReactivated.invoke();
        }
    }
}
