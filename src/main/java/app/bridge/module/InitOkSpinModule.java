/*
 * On a page call, starts the gamified ad feature through UgAdDelegator with a null argument, then
 * registers the receiveFrontEndMsg JS event at protected privilege, and returns success.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator;

import org.json.JSONObject;

public final class InitOkSpinModule {
    public static final InitOkSpinModule INSTANCE = new InitOkSpinModule();

    @BridgeMethod(
            value = "alvenixInitOkSpin",
            privilege = "private",
            sync = "ASYNC"
    )
    public final BridgeResult alvenixInitOkSpin(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        UgAdDelegator.INSTANCE.initGamify(null);
        // The event is registered only after the init call returns. If the init call throws, both
        // the registration and the success result are skipped.
        JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
