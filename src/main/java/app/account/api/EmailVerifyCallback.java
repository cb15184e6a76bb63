/*
 * Receives the result of verifying an email registration code and emits one RegisterResult per
 * callback to the emitter from EmailVerifyObservable. Failures are logged and forwarded with their
 * code and message unchanged. On success the code is normalised and the returned user info goes to
 * AccountManager2.onLoginSuccess with the saveUser flag. Only then is the result emitted, so
 * subscribers react after login state is updated.
 */
package app.account.api;

import app.account.AccountManager2;
import app.account.result.RegisterResult;
import app.util2.AppUtils;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class EmailVerifyCallback extends EmailRegisterVerifyCallback {

    public final ObservableEmitter<RegisterResult> emitter;
    public final PassportManager owner;
    public final boolean saveUser;

    public EmailVerifyCallback(PassportManager owner, boolean saveUser, ObservableEmitter<RegisterResult> emitter) {
        this.owner = owner;
        this.saveUser = saveUser;
        this.emitter = emitter;
    }

    @Override
    public void onError(MobileApiResponse<EmailRegisterVerifyQueryObj> response, int error) {
        Intrinsics.checkNotNullParameter(response, "response");
        PassportManager.logger.log(4, AppUtils.newBuilderStrIntStr("emailRegisterWithCode onError:", error, ", msg=").append(response.errorMsg).toString());
        RegisterResult registerResult = new RegisterResult(error, response.errorMsg);
        ObservableEmitter<RegisterResult> emitter = this.emitter;
        emitter.onNext(registerResult);
    }

    @Override
    public void onSuccess(MobileApiResponse<EmailRegisterVerifyQueryObj> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        PassportManager.logger.log(4, AppUtils.newBuilderWithText("emailRegisterWithCode onSuccess:").append(response.error).toString());

        // Zero, and any code that PassportManager.isAccountErrorCode accepts, collapse to 0, while
        // other codes pass through. For example, an unflagged 7 stays 7, so callers checking for 0
        // treat flagged codes as success.
        int error = response.error;
        if (error != 0 && !PassportManager.isAccountErrorCode(owner, error)) {
            error = response.error;
        } else {
            error = 0;
        }
        RegisterResult registerResult = new RegisterResult(error, response.errorMsg);
        AccountManager2.onLoginSuccess(AccountManager2.getInstance(), response.mobileObj.mUserInfo, 1, saveUser, null, 8);
        ObservableEmitter<RegisterResult> emitter = this.emitter;
        emitter.onNext(registerResult);

    }

}
