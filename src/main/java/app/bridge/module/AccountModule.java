/*
 * Starts an email sign-up from a page call and answers it asynchronously. createAccount reads the
 * email, password and notification flag and builds a one-shot source around PassportManager. It
 * runs that source on the io scheduler and hands the first RegisterResult, or the error, back to
 * the page through the two consumers.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import app.account.api.EmailRegisterDisposer;
import app.account.api.EmailRegisterObservable;
import app.account.api.PassportManager;
import app.image.ValueHolder;
import app.util2.AppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class AccountModule {
    public static final AccountModule INSTANCE = new AccountModule();

    /**
     * bridge 名称: createAccount.
     */
    @BridgeMethod(
            value = "createAccount",
            privilege = "protected",
            sync = "ASYNC"
    )

    public final void createAccount(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "email");
        String pwd = content.optString("password");
        // optBoolean yields false when the flag is missing, so notifications stay off unless the
        // page sends true.
        boolean allowNotification = content.optBoolean("allow_notification");
        PassportManager passportManager = PassportManager.getInstance();
        // Throws a NullPointerException before any work is scheduled if no manager instance
        // exists.
        Objects.requireNonNull(passportManager);
        ValueHolder holder = new ValueHolder<>();
        EmailRegisterObservable source = new EmailRegisterObservable<>(holder, email, pwd, passportManager, allowNotification);
        // The same holder goes to the source and to the doFinally action, which runs once the
        // Single succeeds, fails or is disposed. firstOrError keeps the first emission only and
        // turns a completion with none into an error.
        Single single = new io.reactivex.internal.operators.observable.ObservableCreate<>(source).firstOrError().doFinally(new EmailRegisterDisposer(holder)).subscribeOn(Schedulers.io());
        // The result arrives on the main thread. Success goes to the callback and errors reach the
        // page as an error result.
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateAccountCallback<>(bridgeContext), new CreateAccountErrorConsumer<>(bridgeContext));
    }
}
