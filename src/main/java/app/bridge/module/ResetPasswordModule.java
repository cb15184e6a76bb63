/*
 * Handles the page's resetPassword request by passing email, verify_code, type and password,
 * together with the PassportManager, to an EmailCheckCodeEmitter that backs a Single run on the io
 * scheduler. An EmailCallbackCleaner given the same two holders runs when the Single ends. The
 * main-thread subscriber then reports the result code and message, or an error reply.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.api.EmailCallbackCleaner;
import app.account.api.EmailCheckCodeEmitter;
import app.account.api.PassportManager;
import app.account.result.BaseResult;
import app.account.result.ThirdPartyResult;
import app.image.ValueHolder;
import app.util2.AppUtils;

public final class ResetPasswordModule {

    public static final ResetPasswordModule INSTANCE = new ResetPasswordModule();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "resetPassword")
    public final void resetPwd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content","email");
        // Missing fields read as type 0 and as empty strings for the code and password.
        int type = content.optInt("type");
        String code = content.optString("verify_code");
        String password = content.optString("password");
        PassportManager passportManager = PassportManager.Companion.getInstance();
        ValueHolder callbackHolder = new ValueHolder<>();
        // Both holders are shared by the emitter and the cleaner, so cleanup works on the same
        // held values the emitter uses.
        ValueHolder disposableHolder = new ValueHolder<>();
        EmailCheckCodeEmitter emitter = new EmailCheckCodeEmitter<>(callbackHolder, disposableHolder, email, code, type, passportManager, password);
        // doFinally fires once after success, error or disposal, so the cleaner runs whatever the
        // outcome.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(emitter).doFinally(new EmailCallbackCleaner(callbackHolder, disposableHolder)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws JSONException {
                // Only the code and message fields of the result are forwarded to the page.
                BaseResult it = (ThirdPartyResult) o;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", it.code);
                jsonObject.put("message", it.message);
                BridgeResult bridgeResult = BridgeResult.Companion.createSuccessResult(jsonObject, "success");
                bridgeContext.callback(bridgeResult);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // errors are reported to the page as an error result
                bridgeContext.callback(BridgeResult.Companion.createErrorResult("reset password failed", new JSONObject()));
            }
        });

    }
}
