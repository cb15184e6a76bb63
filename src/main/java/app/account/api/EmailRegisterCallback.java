/*
 * Receives the outcome of an email registration request and emits one RegisterResult per callback
 * to the Rx emitter that EmailRegisterObservable created. Errors are logged and forwarded with
 * their code and message unchanged. On success the code is normalised and the returned user info
 * goes to AccountManager2.onLoginSuccess with the saveUser flag. The result is emitted only after
 * that call, so subscribers see it once login state has been updated.
 */
package app.account.api;

import app.account.AccountManager2;
import app.account.result.RegisterResult;
import app.util2.AppUtils;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailRegisterQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

/*
email正常注册回调
 */
public final class EmailRegisterCallback extends EmailRegisterQueryCallback {

    public final ObservableEmitter<RegisterResult> emitter;
    public final PassportManager owner;

    public final boolean saveUser;

    public EmailRegisterCallback(PassportManager owner, boolean saveUser, ObservableEmitter<RegisterResult> emitter) {
        this.owner = owner;
        this.saveUser = saveUser;
        this.emitter = emitter;
    }

    @Override
    public void onError(MobileApiResponse<EmailRegisterQueryObj> response, int error) {
        Intrinsics.checkNotNullParameter(response, "response");
        PassportManager.logger.log(6, AppUtils.newBuilderStrIntStr("emailRegister onError:", error, ", msg=").append(response.errorMsg).toString());
        RegisterResult registerResult = new RegisterResult(error, response.errorMsg);
        ObservableEmitter<RegisterResult> emitter = this.emitter;
        emitter.onNext(registerResult);
    }

    @Override
    public void onSuccess(MobileApiResponse<EmailRegisterQueryObj> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        PassportManager.logger.log(6, AppUtils.newBuilderWithText("emailRegister onSuccess:").append(response.error).toString());
        // Zero, and any code that PassportManager.isAccountErrorCode accepts, both become 0, while
        // every other code is kept. For example, an unflagged 5 stays 5 and a flagged code becomes
        // 0, so callers checking for 0 treat flagged codes as success.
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
