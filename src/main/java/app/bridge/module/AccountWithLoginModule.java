/*
 * Creates an account from an emailed verification code at a page's request and replies
 * asynchronously. The handler reads the email, code, verification type, email logic type and
 * notification flag, and wraps them with PassportManager in an EmailVerifyObservable. That source
 * runs on the io scheduler, and the first result or the error goes back to the page through the
 * paired callback and error consumer.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import app.account.api.EmailVerifyDisposer;
import app.account.api.EmailVerifyObservable;
import app.account.api.PassportManager;
import app.image.ValueHolder;
import app.util2.AppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class AccountWithLoginModule {
    public static final AccountWithLoginModule INSTANCE = new AccountWithLoginModule();

    /**
     * bridge 名称: createAccountWithLogin.
     */
    @BridgeMethod(
            value = "createAccountWithLogin",
            privilege = "protected",
            sync = "ASYNC"
    )
    public final void createAccountWithLogin(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {

        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "email");
        String verifyCode = content.optString("verify_code");
        int verifyType = content.optInt("type");
        // optInt returns 0 for missing or non-numeric fields, so both type and email_logic_type
        // default to 0 when the page leaves them out.
        int emailLogicType = content.optInt("email_logic_type");
        boolean allowNotification = content.optBoolean("allow_notification");
        PassportManager passportManager = PassportManager.getInstance();
        // Throws before anything is scheduled when no manager instance is available.
        Objects.requireNonNull(passportManager);
        ValueHolder holder = new ValueHolder<>();
        EmailVerifyObservable source = new EmailVerifyObservable<>(
                holder,
                emailLogicType,
                email,
                verifyCode,
                verifyType,
                passportManager,
                allowNotification
        );
        // firstOrError takes the first emitted result and fails if the source completes without
        // one. doFinally then runs the disposer, which shares the holder with the source, after
        // success, error or disposal.
        Single single = new io.reactivex.internal.operators.observable.ObservableCreate<>(source).firstOrError().doFinally(new EmailVerifyDisposer(holder)).subscribeOn(Schedulers.io());
        // The reply arrives on the main thread. Failures reach the page as an error result, never
        // the callback.
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateAccountWithLoginCallback<>(bridgeContext), new CreateAccountWithLoginErrorConsumer<>(bridgeContext));
    }
}
