/*
 * Reports the on-screen bounds of a registered card to the page. It reads lynx_card_id from the
 * request, looks up that card's listener in CardRegistry and returns the listener's rect as left,
 * top, right and bottom. When no card is found, the success result carries null data rather than
 * an error.
 */
package app.bridge.module;

import android.graphics.Rect;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.util2.AppUtils;
import app.lynx.card.CardEventListener;
import app.lynx.card.CardRegistry;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class LynxCardPosModule {
    public static final LynxCardPosModule INSTANCE = new LynxCardPosModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "getLynxCardPos")
    public final BridgeResult getLynxCardPos(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        String optStringFromBridge = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "lynx_card_id");
        BridgeResult.Companion companion = BridgeResult.Companion;
        CardRegistry cardRegistry = CardRegistry.INSTANCE;
        // The registry holds listeners weakly, so an entry can exist after its listener has been
        // collected. Both a missing entry and a cleared reference yield null here.
        WeakReference<CardEventListener> reference = CardRegistry.cardListeners.get(optStringFromBridge);
        CardEventListener cardEventListener = reference != null ? reference.get() : null;
        Rect rect;
        // Data is null when the listener is gone or its getRect() returns null. Otherwise a
        // Rect(0, 100, 720, 400), for example, becomes {left:0, top:100, right:720, bottom:400}.
        return companion.createSuccessResult((cardEventListener == null || (rect = cardEventListener.getRect()) == null) ? null : new JSONObject().put("left", rect.left).put("top", rect.top).put("right", rect.right).put("bottom", rect.bottom), "success");
    }
}
