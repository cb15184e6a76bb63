package app.util2

import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

/**
 * Sends event with params to the page this bridge call came from (see sendJsEvent).
 */
fun IBridgeContext.sendEvent(event: String, params: JSONObject?) {
    app.player.callback.sendJsEvent(this, event, params)
}
