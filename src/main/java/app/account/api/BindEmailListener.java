/*
 * Bridges the account SDK's bind-email callback to an RxJava Single: each outcome is logged and
 * turned into a LoginResult carrying the response's error code and message.
 */
package app.account.api;

import app.account.result.LoginResult;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.api.callback.BindEmailCallback;

import io.reactivex.SingleEmitter;

public final class BindEmailListener extends BindEmailCallback {

    public final SingleEmitter<LoginResult> emitter;

    public BindEmailListener(SingleEmitter<LoginResult> singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    // com.bytedance.sdk.account.api.callback.BindEmailCallback
    public void onError(UserApiResponse userApiResponse, int i) {
        PassportManager.logger.log(4, "bindEmail onError:" + userApiResponse);
        LoginResult loginResult = new LoginResult(userApiResponse.error, userApiResponse.errorMsg);
        // An SDK failure is still delivered through onSuccess, so subscribers tell failure from
        // success by the result's error code, not by the Single's error path.
        this.emitter.onSuccess(loginResult);
    }

    @Override
    // com.bytedance.sdk.account.api.callback.BindEmailCallback
    public void onSuccess(UserApiResponse userApiResponse) {
        PassportManager.logger.log(4, "bindEmail onSuccess:" + userApiResponse);
        LoginResult loginResult = new LoginResult(userApiResponse.error, userApiResponse.errorMsg);
        this.emitter.onSuccess(loginResult);
    }
}
