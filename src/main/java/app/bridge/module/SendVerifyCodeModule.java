/*
 * Serves the asynchronous bridge call sendVerifyCode. It reads an email, a type, a ticket, a
 * password and email_logic_type from the page, builds an EmailSendCodeEmitter around
 * PassportManager and a ValueHolder, and runs it as a Single on the io scheduler.
 * EmailSendCodeDisposer, holding the same ValueHolder, runs in doFinally after the Single succeeds
 * or fails. VerifyCodeSuccessConsumer or VerifyCodeErrorConsumer then answers the page on the main
 * thread.
 */
package app.bridge.module;

import app.image.ValueHolder;
import app.account.api.EmailSendCodeDisposer;
import app.account.api.PassportManager;
import app.account.api.EmailSendCodeEmitter;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class SendVerifyCodeModule {
    public final static SendVerifyCodeModule instance = new SendVerifyCodeModule();

    @BridgeMethod(value = "sendVerifyCode", privilege = "protected", sync = "ASYNC")
    public final void sendVerifyCode(@BridgeContext IBridgeContext bridgeContext,
        @BridgeParam("__all_params__") JSONObject content) {
        String v = content.optString("email");
        int type = content.optInt("type");
        String ticket = content.optString("ticket");
        String password = content.optString("password");
        // email_logic_type is read as an int, 0 when absent, and is passed on as isRegister.
        int isRegister = content.optInt("email_logic_type");

        PassportManager passportManager = PassportManager.getInstance();
        // the same holder is handed to the request and to the step chained after it
        ValueHolder holder = new ValueHolder<>();
        EmailSendCodeEmitter onSubscribe = new EmailSendCodeEmitter<>(holder, ticket, isRegister,
            v, password, type, passportManager);
        Single single = new SingleCreate<>(onSubscribe).doFinally(new EmailSendCodeDisposer(holder))
            .subscribeOn(Schedulers.io());
        single.observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VerifyCodeSuccessConsumer<>(bridgeContext), new VerifyCodeErrorConsumer<>(bridgeContext));
    }
}
