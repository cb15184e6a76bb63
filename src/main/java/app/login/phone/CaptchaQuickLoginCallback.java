/*
 * Handles the result of the quick-login request sent once four code characters are typed. On
 * success it reports the step and passes the response to the fragment's onQuickLoginSuccess with
 * false. On failure it reports the step and the login result, stops loading, then picks one
 * outcome: a network toast when offline, a reactivation dialog for error 1075, or the wrong-code
 * message under the input. The reactivation dialog carries a QuickLoginSuccessAction, so it can
 * later rerun onQuickLoginSuccess with true.
 */
package app.login.phone;

import androidx.fragment.app.FragmentActivity;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.login.phone.account.ReactivateDialogListener;
import app.login.region.ReactivateDialog;
import app.login.phone.stats.LoginEventTracker;
import app.util2.AppUtils;
import app.network.NetworkUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaQuickLoginCallback extends QuickLoginCallback {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public CaptchaQuickLoginCallback(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public void onError(MobileApiResponse<QuickLoginQueryObj> response, int errorCode) {
        LoginEventTracker tracker = LoginEventTracker.instance;
        // Each response field is read behind a null check, so a null response is still reported,
        // with null for every error detail.
        tracker.reportStepFailure("captcha", "login", "verify_captcha", response != null ? Integer.valueOf(response.error) : null, response != null ? response.errorMsg : null, response != null ? Integer.valueOf(response.mDetailErrorCode) : null, response != null ? response.mDetailErrorMsg : null, response != null ? response.logId : null);
        LoginCaptchaFragment captchaFragment = this.this$0;
        int i = LoginCaptchaFragment.DEFAULT_CODE;
        // The failure is classified from the response's error code before being sent as a failed
        // phone login.
        tracker.reportLoginResult("phone", false, tracker.classifyError(response != null ? Integer.valueOf(response.error) : null));
        // Loading is switched off before any branch, so the input is usable again whichever
        // outcome follows.
        captchaFragment.setLoading(false);
        // Offline is checked first: a network failure shows only the toast, with no log line and
        // no error under the input.
        if (!NetworkUtils.isNetworkAvailable(captchaFragment.getContext())) {
            ToastUtils.showTextToast(captchaFragment.getResources().getString(R.string.common_errors_network));
            return;
        }
        LogUtils2.errorLogAlt("LoginManager", AppUtils.newBuilderWithText("phone onLoginError:").append(response != null ? Integer.valueOf(response.error) : null).toString());
        // 1075: the account must be reactivated before logging in
        boolean needsReactivation = response != null && response.error == 1075;
        if (needsReactivation) {
            // Here the response is known to be non-null, because needsReactivation requires it.
            String mCancelToken = response.mobileObj.mCancelToken;
            FragmentActivity activity = captchaFragment.getActivity();
            QuickLoginSuccessAction quickLoginSuccessAction = new QuickLoginSuccessAction(captchaFragment, response);
            Intrinsics.checkNotNullParameter("phone", "loginType");
            Intrinsics.checkNotNullParameter("captcha", "pageName");
            Intrinsics.checkNotNullParameter("login", "action");
            // Without an activity the dialog cannot be built, so the error ends with neither a
            // dialog nor a message.
            if (activity != null) {
                app.player.callback.AppUtils.hideKeyboardForActivity(activity);
                ReactivateDialog reactivateDialog = new ReactivateDialog(activity);
                // The listener receives the dialog, the activity, the cancel token, the login
                // type, page and action, and the success action it may later invoke.
                ReactivateDialogListener reactivateDialogListener = new ReactivateDialogListener(reactivateDialog, activity, mCancelToken, activity, "phone", "captcha", "login", quickLoginSuccessAction);
                Intrinsics.checkNotNullParameter(reactivateDialogListener, "listener");
                reactivateDialog.listener = reactivateDialogListener;
                reactivateDialog.show();
                return;
            }
            return;
        }
        // Any other error is shown as the wrong-code text under the input.
        captchaFragment.showInputError(captchaFragment.getResources().getString(R.string.user_code_error_text));
    }

    @Override
    public void onSuccess(MobileApiResponse<QuickLoginQueryObj> response) {
        LoginEventTracker tracker = LoginEventTracker.instance;
        tracker.reportStepSuccess("captcha", "login", "verify_captcha");
        LoginCaptchaFragment captchaFragment = this.this$0;
        int i = LoginCaptchaFragment.DEFAULT_CODE;
        // The false flag marks this direct success; the reactivation path passes true instead.
        captchaFragment.onQuickLoginSuccess(response, false);
    }
}
