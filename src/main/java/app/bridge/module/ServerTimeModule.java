/*
 * Sends the page the value of getCount() from the IAlveNixLiteService time manager under
 * server_time, and logs the payload before replying.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import app.image.LogUtils2;
import app.widget.scheme.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerTimeModule {
    public static final ServerTimeModule INSTANCE = new ServerTimeModule();

    /**
     * bridge 名称: alvenixGetServerTime.
     */
    @BridgeMethod(
            value = "alvenixGetServerTime",
            privilege = "protected",
            sync = "ASYNC"
    )
    public final void alvenixGetServerTime(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        // The content params are never read, so every call returns the current value no matter
        // what the page sends.
        long serverTime = ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getCount();
        JSONObject data = new JSONObject();
        data.put("server_time", serverTime);
        LogUtils2.infoLogAlt("AlveNixGetServerTimeModule", "data= %s", data);
        // Replies through the callback even though nothing here runs in the background, so the
        // callback is invoked before the method returns.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data, "success"));
    }
}
