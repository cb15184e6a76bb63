/*
 * Checks an email verification code for a page and replies asynchronously. The handler reads the
 * email, type and code and builds an EmailCheckCodeSource around them and a new holder. It runs
 * that source on the io scheduler and sends the resulting TicketResult, or the error, back to the
 * page through the callback and error consumer.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import app.account.api.EmailCheckCodeCanceler;
import app.account.api.EmailCheckCodeSource;
import app.account.api.PassportManager;
import app.image.ValueHolder;
import app.util2.AppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class CheckEmailCodeModule {
    public static final CheckEmailCodeModule INSTANCE = new CheckEmailCodeModule();

    /**
     * bridge 名称: checkEmailCode.
     */
    @BridgeMethod(
            value = "checkEmailCode",
            privilege = "protected",
            sync = "ASYNC"
    )
    public final void checkEmailCode(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String email = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "email");
        // optInt gives 0 when type is missing or not a number.
        int type = content.optInt("type");
        String code = content.optString("verify_code");
        PassportManager passportManager = PassportManager.getInstance();
        // Throws a NullPointerException before anything is scheduled if no manager instance
        // exists.
        Objects.requireNonNull(passportManager);
        ValueHolder holder = new ValueHolder<>();
        EmailCheckCodeSource source = new EmailCheckCodeSource<>(holder, email, code, type);
        // Built directly as a Single, so exactly one success or one error reaches the subscriber.
        // doFinally runs the canceler, which holds the same holder as the source, after either
        // outcome or after disposal.
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).doFinally(new EmailCheckCodeCanceler(holder)).subscribeOn(Schedulers.io());
        // The reply arrives on the main thread. Errors reach the page as an error result.
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckEmailCodeCallback<>(bridgeContext), new CheckEmailCodeErrorConsumer<>(bridgeContext));
    }
}
