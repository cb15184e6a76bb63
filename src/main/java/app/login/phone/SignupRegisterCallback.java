/*
 * Handles the result of the register request sent for four code characters when the listener
 * reports agreed as FALSE. It mirrors CaptchaQuickLoginCallback under the signup action. On
 * success it reports the step and calls handleLoginSuccess. On failure it reports, ends loading,
 * then shows a network toast when offline, a reactivation dialog for error 1075, or the wrong-code
 * message. The dialog carries a RegisterSuccessAction, so finishing reactivation also leads to
 * handleLoginSuccess.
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
import com.bytedance.sdk.account.mobile.query.RegisterQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.RegisterCallback;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class SignupRegisterCallback extends RegisterCallback {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    public SignupRegisterCallback(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }

    @Override
    public void onError(MobileApiResponse<RegisterQueryObj> response, int errorCode) {
        LoginEventTracker tracker = LoginEventTracker.instance;
        // Null checks on each field let a null response still be reported, with null details.
        tracker.reportStepFailure("captcha", "signup", "verify_captcha", response != null ? Integer.valueOf(response.error) : null, response != null ? response.errorMsg : null, response != null ? Integer.valueOf(response.mDetailErrorCode) : null, response != null ? response.mDetailErrorMsg : null, response != null ? response.logId : null);
        LoginCaptchaFragment captchaFragment = this.this$0;
        int i = LoginCaptchaFragment.DEFAULT_CODE;
        tracker.reportLoginResult("phone", false, tracker.classifyError(response != null ? Integer.valueOf(response.error) : null));
        // Loading ends before branching, so the input works again in every outcome.
        captchaFragment.setLoading(false);
        // Offline wins: only the toast is shown, with no log line and no inline error.
        if (!NetworkUtils.isNetworkAvailable(captchaFragment.getContext())) {
            ToastUtils.showTextToast(captchaFragment.getResources().getString(R.string.common_errors_network));
            return;
        }
        LogUtils2.errorLogAlt("LoginManager", AppUtils.newBuilderWithText("phone onLoginError:").append(response != null ? Integer.valueOf(response.error) : null).toString());
        // 1075: the account must be reactivated before signing up
        boolean needsReactivation = response != null && response.error == 1075;
        if (needsReactivation) {
            // Here the response is known to be non-null, because needsReactivation requires it.
            String mCancelToken = response.mobileObj.mCancelToken;
            FragmentActivity activity = captchaFragment.getActivity();
            RegisterSuccessAction registerSuccessAction = new RegisterSuccessAction(captchaFragment, response);
            Intrinsics.checkNotNullParameter("phone", "loginType");
            Intrinsics.checkNotNullParameter("captcha", "pageName");
            Intrinsics.checkNotNullParameter("signup", "action");
            // With no activity, the error ends with no dialog and no message.
            if (activity != null) {
                app.player.callback.AppUtils.hideKeyboardForActivity(activity);
                ReactivateDialog reactivateDialog = new ReactivateDialog(activity);
                ReactivateDialogListener reactivateDialogListener = new ReactivateDialogListener(reactivateDialog, activity, mCancelToken, activity, "phone", "captcha", "signup", registerSuccessAction);
                Intrinsics.checkNotNullParameter(reactivateDialogListener, "listener");
                reactivateDialog.listener = reactivateDialogListener;
                reactivateDialog.show();
                return;
            }
            return;
        }
        // Every other error is shown as the wrong-code text.
        captchaFragment.showInputError(captchaFragment.getResources().getString(R.string.user_code_error_text));
    }

    @Override
    public void onSuccess(MobileApiResponse<RegisterQueryObj> response) {
        LoginEventTracker.instance.reportStepSuccess("captcha", "signup", "verify_captcha");
        // Direct success takes the same path that the reactivation action takes later.
        LoginCaptchaFragment.handleLoginSuccess(this.this$0, response);
    }
}
