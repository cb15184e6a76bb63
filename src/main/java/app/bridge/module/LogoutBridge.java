/*
 * Forwards the page's logout call to the account manager's logout with the reason "user_logout".
 * It answers through LogoutAction when the logout completes and through LogoutErrorConsumer when
 * it fails.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import app.account.AccountManager2;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutBridge {

    public static final LogoutBridge INSTANCE = new LogoutBridge();


    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "logout")
    public final void logout(@BridgeContext IBridgeContext bridgeContext,
                             @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");

        // No scheduler is applied here, so both callbacks run on whichever thread the returned
        // stream signals on.
        AccountManager2.getInstance()
                .logout("user_logout")
                .subscribe(new LogoutAction(bridgeContext),
                   new LogoutErrorConsumer<>(bridgeContext));
    }
}
