/*
 * Runs the page's verifyEmail request off the main thread and reports the outcome through the
 * bridge callback. The request's type and verify_code go to a VerifyEmailEmitter, which feeds a
 * Single. A VerifyEmailDisposer sharing the same holder runs when that Single ends, and the
 * main-thread subscriber converts the result into JSON or an error reply.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.api.PassportManager;
import app.account.api.VerifyEmailDisposer;
import app.account.api.VerifyEmailEmitter;
import app.account.result.EmailResult;
import app.image.ValueHolder;
import app.util2.AppUtils;

public final class EmailVerifyModule {

    public static final EmailVerifyModule INSTANCE = new EmailVerifyModule();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "verifyEmail")
    public final void verifyEmail(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content","email");
        // Absent keys read as an empty code and a type of 0 rather than failing.
        String code = content.optString("verify_code");
        int type = content.optInt("type");
        PassportManager passportManager = PassportManager.Companion.getInstance();
        // Shared by the emitter and the disposer, so both work on the same held value.
        ValueHolder callbackHolder = new ValueHolder<>();
        VerifyEmailEmitter emitter = new VerifyEmailEmitter<>(callbackHolder, type, code);
        // doFinally runs after success, error or disposal, and subscribeOn puts the emitter's work
        // on the io scheduler.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(emitter).doFinally(new VerifyEmailDisposer(callbackHolder)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws JSONException {
                EmailResult it = (EmailResult) o;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", it.code);
                jsonObject.put("message", it.message);
                // putOpt leaves ticket out of the reply when the result's account is null, while
                // code and message are always written.
                jsonObject.putOpt("ticket", it.account);
                BridgeResult bridgeResult = BridgeResult.Companion.createSuccessResult(jsonObject, "success");
                bridgeContext.callback(bridgeResult);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // errors are reported to the page as an error result
                bridgeContext.callback(BridgeResult.Companion.createErrorResult("error", null));
            }
        });

    }
}
