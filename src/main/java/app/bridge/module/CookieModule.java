/*
 * Handles the synchronous bridge call getCookies. It asks the platform CookieManager for the
 * cookie string stored for the given url and returns it under the key cookies in a success result.
 */
package app.bridge.module;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class CookieModule {
    public final static CookieModule instance = new CookieModule();

    static {
        if (TextUtils.isEmpty("BridgeModule")) {
            throw new NullPointerException("tag is null");
        }
    }

    @BridgeMethod(value = "getCookies", privilege = "protected", sync = "SYNC")
    public final BridgeResult getAppInfo(@BridgeContext IBridgeContext bridgeContext,
        @BridgeParam("__all_params__") final JSONObject content) throws JSONException {
        String url = content.optString("url");
        // getCookie returns null when no cookies are stored for the url. JSONObject.put then
        // leaves the key out, so the response has no cookies field.
        String val = CookieManager.getInstance().getCookie(url);
        JSONObject rsp = new JSONObject();
        rsp.put("cookies", val);

        return BridgeResult.Companion.createSuccessResult(rsp, "success");
    }
}
