/*
 * Binds an email to the account using a verify code sent by the page. It wraps BindEmailSource in
 * a single, runs it on the io scheduler, and answers the page on the main thread with the server's
 * code and message. The same ValueHolder goes to the source and to the doFinally canceler, so the
 * canceler sees what the source stored in it when the single ends, fails or is disposed.
 */
package app.bridge.module;

import app.account.api.BindEmailCanceler;
import app.account.api.BindEmailSource;
import app.account.api.PassportManager;
import app.account.result.BaseResult;
import app.account.result.LoginResult;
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

public final class EmailBridgeMethods {
    public static final EmailBridgeMethods INSTANCE = new EmailBridgeMethods();

    /**
     * Binds an email using a verify code. The page gets a callback on completion; on failure
     * it gets an error result.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "bindEmail")
    public final void bindEmail(@BridgeContext final IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        // The bridge helper takes the parameter names for its null checks; verify_code falls back
        // to optString's default when absent, so code is never null.
        String email = AppUtils.optStringFromBridge(context, "bridgeContext", content, "content", "email");
        String code = content.optString("verify_code");
        PassportManager companion = PassportManager.Companion;
        PassportManager passportManager = PassportManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(email, "email");
        Intrinsics.checkNotNullExpressionValue(code, "code");
        Objects.requireNonNull(passportManager);
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        // Passed to both the source and the canceler so the two share one slot.
        ValueHolder holder = new ValueHolder<>();
        BindEmailSource source = new BindEmailSource<>(holder, email, code);
        // doFinally is placed before subscribeOn, so the canceler runs once after success, error
        // or disposal of this subscription.
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).doFinally(new BindEmailCanceler(holder)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "email: String, code: Str\u2026scribeOn(Schedulers.io())");
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult loginResult) throws JSONException {
                BaseResult result = loginResult;
                IBridgeContext iBridgeContext = context;
                BridgeResult.Companion companion2 = BridgeResult.Companion;
                Intrinsics.checkNotNullExpressionValue(result, "it");
                Intrinsics.checkNotNullParameter(result, "resp");
                JSONObject response = new JSONObject();
                // The server's code and message go back inside a success result whatever the code
                // says, so the page must read code to tell a failed bind from a good one.
                response.put("code", result.code);
                response.put("message", result.message);
                iBridgeContext.callback(companion2.createSuccessResult(response, "success"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // errors are reported to the page
                context.callback(BridgeResult.Companion.createErrorResult(throwable.getMessage(), null));
            }
        });
    }
}
