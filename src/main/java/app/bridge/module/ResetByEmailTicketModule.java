/*
 * Resets the account password from an emailed ticket at a page's request and replies
 * asynchronously. The handler reads the new password and the ticket and builds an
 * EmailResetPasswordEmitter with PassportManager and a new holder. It runs that source on the io
 * scheduler and sends the ThirdPartyResult, or the error, back to the page.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.Objects;

import app.account.api.EmailResetPasswordEmitter;
import app.account.api.PassportManager;
import app.account.api.TicketResetPasswordCanceler;
import app.image.ValueHolder;
import app.util2.AppUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class ResetByEmailTicketModule {
    public static final ResetByEmailTicketModule INSTANCE = new ResetByEmailTicketModule();

    /**
     * bridge 名称: resetByEmailTicket.
     */
    @BridgeMethod(
            value = "resetByEmailTicket",
            privilege = "protected",
            sync = "ASYNC"
    )
    public final void resetByEmailTicket(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String pwd = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "password");
        String ticket = content.optString("ticket");
        PassportManager passportManager = PassportManager.getInstance();
        // Throws a NullPointerException before anything is scheduled if no manager instance
        // exists.
        Objects.requireNonNull(passportManager);
        ValueHolder holder = new ValueHolder<>();
        EmailResetPasswordEmitter source = new EmailResetPasswordEmitter<>(holder, pwd, ticket, passportManager);
        // A single-value source, so exactly one success or one error is delivered. The canceler
        // gets the same holder and runs through doFinally after success, error or disposal.
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).doFinally(new TicketResetPasswordCanceler(holder)).subscribeOn(Schedulers.io());
        // The reply arrives on the main thread. Errors reach the page as an error result.
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetByEmailTicketCallback<>(bridgeContext), new ResetByEmailTicketErrorConsumer<>(bridgeContext));
    }
}
