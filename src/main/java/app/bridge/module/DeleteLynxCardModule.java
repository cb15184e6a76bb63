/*
 * Handles a synchronous page request that names a card by its lynx_card_id. It looks the id up in
 * the registry of weakly held card listeners and calls the listener if it is still reachable. The
 * page always gets success.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.lang.ref.WeakReference;

import app.lynx.card.CardEventListener;
import app.lynx.card.CardRegistry;
import app.util2.AppUtils;

import org.json.JSONObject;

public final class DeleteLynxCardModule {
    public static final DeleteLynxCardModule INSTANCE = new DeleteLynxCardModule();

    /**
     * bridge 名称: deleteLynxCard.
     */
    @BridgeMethod(
            value = "deleteLynxCard",
            privilege = "protected",
            sync = "SYNC"
    )
    public final BridgeResult deleteLynxCard(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String lynxCardId = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "lynx_card_id");
        // An unknown id gives a null reference, and a collected listener makes get() return null.
        // Both cases skip the call without an error.
        WeakReference<CardEventListener> reference = CardRegistry.cardListeners.get(lynxCardId);
        if (reference != null) {
            CardEventListener it = reference.get();
            if (it != null) {
                it.isVisible();
            }
        }
        // Success comes back whether or not a listener was found.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
