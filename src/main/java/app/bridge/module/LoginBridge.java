/*
 * Bridges the page's login call to an email-and-password sign-in run as an RxJava Single. The
 * credentials are read from the call's JSON and passed, with the PassportManager instance, to the
 * emitter. The work runs on the io scheduler, and the outcome is delivered on the main thread to
 * LoginSuccessConsumer or LoginErrorConsumer, which answer the page.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import org.json.JSONObject;

import app.image.ValueHolder;
import app.account.api.EmailLoginDisposer;
import app.account.api.EmailLoginEmitter;
import app.account.api.PassportManager;
import app.util2.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginBridge {

    public static final LoginBridge instance = new LoginBridge();


    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "login")
    public final void loginEmail(@BridgeContext IBridgeContext bridgeContext,
                                 @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "email");
        // A missing password becomes "" through optString, so the sign-in is attempted with an
        // empty password rather than being rejected here.
        String password = content.optString("password");

        PassportManager manager = PassportManager.getInstance();
        // Throws NullPointerException before any request is built if email came back null.
        Intrinsics.checkNotNullExpressionValue(email, "email");
        Intrinsics.checkNotNullExpressionValue(password, "pwd");
        Objects.requireNonNull(manager);
        // The holder is shared by the emitter and the doFinally disposer, linking the request to
        // its cleanup after success, failure or disposal.
        ValueHolder holder = new ValueHolder<>();
        EmailLoginEmitter emitter = new EmailLoginEmitter<>(holder, email, password, manager);
        io.reactivex.Single request = new io.reactivex.internal.operators.single.SingleCreate<>(emitter).doFinally(new EmailLoginDisposer(holder)).subscribeOn(Schedulers.io());
        // Logins reach the page with their code; a failed request reaches it as an error result.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessConsumer<>(bridgeContext), new LoginErrorConsumer<>(bridgeContext));
    }
}
