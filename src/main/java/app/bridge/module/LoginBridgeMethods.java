/*
 * Handles email verify-code login: it reads email, verify_code and type from the page, runs
 * EmailCodeLoginEmitter as a single on the io scheduler, and answers on the main thread. A shared
 * ValueHolder links the emitter with CommonRequestDisposer, which doFinally runs when the single
 * ends or is disposed. Success carries the server's code and message, and a thrown error becomes
 * an error result.
 */
package app.bridge.module;

import app.account.api.CommonRequestDisposer;
import app.account.api.EmailCodeLoginEmitter;
import app.account.api.PassportManager;
import app.account.result.BaseResult;
import app.account.result.UserResult;
import app.image.ValueHolder;
import app.util2.AppUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginBridgeMethods {
    public static final LoginBridgeMethods INSTANCE = new LoginBridgeMethods();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "verifyCodeLogin")
    public final void loginEmailByCode(@BridgeContext final IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(context, "bridgeContext", content, "content", "email");
        String code = content.optString("verify_code");
        // optInt gives 0 when type is absent or not a number, and that 0 is passed on to the
        // emitter unchanged.
        int type = content.optInt("type");
        PassportManager companion = PassportManager.Companion;
        PassportManager passportManager = PassportManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(email, "email");
        Intrinsics.checkNotNullExpressionValue(code, "code");
        Objects.requireNonNull(passportManager);
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        ValueHolder holder = new ValueHolder<>();
        // Unlike the bind-email source, the emitter also gets the PassportManager instance; it
        // shares its holder with the disposer below.
        EmailCodeLoginEmitter source = new EmailCodeLoginEmitter<>(holder, email, code, type, passportManager);
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).doFinally(new CommonRequestDisposer(holder)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "fun emailLoginByCode(ema\u2026On(Schedulers.io())\n    }");
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserResult>() {
            @Override
            public void accept(UserResult userResult) throws JSONException {
                BaseResult result = userResult;
                IBridgeContext iBridgeContext = context;
                BridgeResult.Companion companion2 = BridgeResult.Companion;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                Intrinsics.checkNotNullParameter(result, "resp");
                JSONObject response = new JSONObject();
                response.put("code", result.code);
                response.put("message", result.message);
                // Every server reply, whatever its code, arrives as a success result carrying code
                // and message; only a thrown error takes the other path.
                iBridgeContext.callback(companion2.createSuccessResult(response, "success"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // errors are reported to the page as an error result
                context.callback(BridgeResult.Companion.createErrorResult(throwable.getMessage(), new JSONObject()));
            }
        });
    }
}
