/*
 * Bridges the page's changeBindEmail call to an RxJava Single that performs the email change and
 * hands its outcome to the success and error consumers. The request fields come from the page's
 * JSON and the Single's work runs on the io scheduler. The consumers run on the main thread, where
 * they answer the page.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import org.json.JSONObject;

import app.image.ValueHolder;
import app.account.api.ChangeEmailCanceler;
import app.account.api.ChangeEmailSource;
import app.account.api.PassportManager;
import app.util2.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BindEmailBridge {

    public static final BindEmailBridge instance = new BindEmailBridge();


    /**
     * Runs asynchronously: the page gets its reply through bridgeContext.callback from
     * BindEmailSuccessConsumer, or BindEmailErrorConsumer on failure, not from a return value.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "changeBindEmail")
    public final void changeBindEmail(@BridgeContext IBridgeContext bridgeContext,
                                      @BridgeParam("__all_params__") JSONObject content) {
        String newEmail = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "email");
        // optString yields "" when verify_code or ticket is absent, so the source receives empty
        // strings rather than null for missing fields.
        String code = content.optString("verify_code");
        String ticket = content.optString("ticket");
        PassportManager manager = PassportManager.getInstance();
        Objects.requireNonNull(manager);
        // The same holder goes to the source and to the doFinally canceler, which is how the two
        // share state. doFinally runs the canceler once the Single succeeds, fails or is disposed.
        ValueHolder holder = new ValueHolder<>();
        ChangeEmailSource source = new ChangeEmailSource<>(holder, newEmail, code, ticket);
        io.reactivex.Single request = new io.reactivex.internal.operators.single.SingleCreate<>(source).doFinally(new ChangeEmailCanceler(holder)).subscribeOn(Schedulers.io());
        // On failure the page gets an error result.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindEmailSuccessConsumer<>(bridgeContext),
                   new BindEmailErrorConsumer<>(bridgeContext));
    }

}
