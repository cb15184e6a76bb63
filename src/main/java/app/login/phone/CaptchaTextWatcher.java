/*
 * Drives captcha entry. After each edit of the code input it clears any error, copies up to four
 * characters into the per-digit views and marks the first empty slot. Once exactly four characters
 * are present, it submits the code. Submission calls register with a SignupRegisterCallback when
 * the login listener reports agreed as FALSE, and otherwise calls quickLogin with a
 * CaptchaQuickLoginCallback. It then reports a submit analytics event.
 */
package app.login.phone;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.image.ToastUtils;
import app.login.phone.listener.LoginView;
import app.login.phone.stats.LoginEventTracker;
import app.report2.ReportManager;
import analytics.event.Params;
import app.network.NetworkUtils;

import com.bytedance.sdk.account.api.IBDAccountAPIV3;
import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;
import com.fenrivel.novel.pages.mine.phone.LoginCaptchaFragment;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaTextWatcher implements TextWatcher {
    public final /* synthetic */ LoginCaptchaFragment this$0;

    @Override
    public void afterTextChanged(Editable editable) {
        int defaultCode = LoginCaptchaFragment.DEFAULT_CODE;
        // Passing null clears any error from an earlier attempt as soon as the text changes.
        this.this$0.showInputError(null);
        int i = 0;
        // A null editable blanks every digit view and marks only the first one as shrunk.
        if (editable == null) {
            int size = this.this$0.verifyCodeViews.size();
            while (i < size) {
                this.this$0.verifyCodeViews.get(i).setText("");
                this.this$0.verifyCodeViews.get(i).setShrink(i == 0);
                i++;
            }
            return;
        }
        // Capped at four, so at most four digit views are filled even if longer text arrives.
        int length = editable.length() > 4 ? 4 : editable.length();
        int index = 0;
        while (index < length) {
            this.this$0.verifyCodeViews.get(index).setText(String.valueOf(editable.charAt(index)));
            // Within this loop index stays below editable.length(), so every filled slot is set
            // unshrunk.
            this.this$0.verifyCodeViews.get(index).setShrink(index == editable.length());
            index++;
        }
        // Example with "12" and four views: slots 0 and 1 get "1" and "2" above, then this loop
        // blanks slots 2 and 3 and marks slot 2 shrunk as the next place to type.
        int length2 = editable.length();
        int size2 = this.this$0.verifyCodeViews.size();
        while (length2 < size2) {
            this.this$0.verifyCodeViews.get(length2).setText("");
            this.this$0.verifyCodeViews.get(length2).setShrink(length2 == editable.length());
            length2++;
        }
        // Only exactly four characters submit; fewer wait for more input, and more than four do
        // not submit.
        if (editable.length() == 4) {
            LoginCaptchaFragment loginCaptchaFragment = this.this$0;
            // Offline, only a toast is shown, and loading is not started.
            if (!NetworkUtils.isNetworkAvailable(loginCaptchaFragment.getContext())) {
                ToastUtils.showTextToast(loginCaptchaFragment.getResources().getString(R.string.common_errors_network));
                return;
            }
            // Loading is turned on before the request; the callbacks' error paths turn it off.
            loginCaptchaFragment.setLoading(true);
            LoginView loginListener = loginCaptchaFragment.getLoginListener();
            // A null listener takes the quickLogin branch, as does any agreed value other than
            // FALSE.
            if (loginListener != null && Intrinsics.areEqual(loginListener.getAgreed(), Boolean.FALSE)) {
                // Marks the start of the verify step before the request is sent, in both branches.
                LoginEventTracker.instance.markStepStart("verify_captcha");
                IBDAccountAPIV3 accountApi = BDAccountAPIV3Impl.instance();
                // regionCode is passed as the mobile argument.
                String mobile = loginCaptchaFragment.regionCode;
                EditText editText = loginCaptchaFragment.verifyCodeInput;
                if (editText != null) {
                    Editable text = editText.getText();
                    accountApi.register(mobile, text != null ? text.toString() : null, null, null, new SignupRegisterCallback(loginCaptchaFragment));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("captchaInputText");
                    throw null;
                }
            } else {
                LoginEventTracker.instance.markStepStart("verify_captcha");
                IBDAccountAPIV3 accountApi = BDAccountAPIV3Impl.instance();
                String mobile = loginCaptchaFragment.regionCode;
                EditText editText2 = loginCaptchaFragment.verifyCodeInput;
                if (editText2 != null) {
                    Editable text2 = editText2.getText();
                    accountApi.quickLogin(mobile, text2 != null ? text2.toString() : null, null, new CaptchaQuickLoginCallback(loginCaptchaFragment));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("captchaInputText");
                    throw null;
                }
            }
            LoginEventTracker tracker = LoginEventTracker.instance;
            // Any exception while building or sending the analytics event is swallowed, so it
            // cannot stop the submission.
            try {
                Params params = new Params();
                String loginFrom = LoginEventTracker.loginFrom;
                if (loginFrom != null) {
                    // login_from is added only when set; login_type is always phone.
                    params.put("login_from", loginFrom);
                }
                params.put("login_type", "phone");
                ReportManager.reportEvent("login_verify_code_submit", params);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public CaptchaTextWatcher(LoginCaptchaFragment loginCaptchaFragment) {
        this.this$0 = loginCaptchaFragment;
    }
}
