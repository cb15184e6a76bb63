/*
 * Answers the page's alvenixGetCurrentScene call with a one-key JSON object naming the scene that
 * hosts the calling page. The scene is chosen from the type of the bridge context's activity, and
 * the object is logged before the callback.
 */
package app.bridge.module;

import android.app.Activity;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import org.json.JSONObject;

import app.image.LogUtils2;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AlveNixSceneBridge {

    public static final AlveNixSceneBridge instance = new AlveNixSceneBridge();


    /**
     * Marked ASYNC, so the page gets its reply through bridgeContext.callback rather than a return
     * value; here that callback is made before the method returns.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "alvenixGetCurrentScene")
    public final void alvenixGetCurrentScene(@BridgeContext IBridgeContext bridgeContext,
                                              @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");
        Activity activity = bridgeContext.getActivity();
        // The main activity reports its current tab name and the web view activity reports
        // "reward_tab". Any other activity, or a null one since instanceof is false for null,
        // reports "", giving a reply of {"scene":""}.
        String scene = activity instanceof MainFragmentActivity
                ? ((MainFragmentActivity) activity).currentTabName()
                : activity instanceof WebViewActivity
                        ? "reward_tab"
                        : "";
        JSONObject data = AppUtils.newJsonPair("scene", scene);
        LogUtils2.infoLog("AlveNixGetCurrentSceneModule", "data= %s", data);
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data, "success"));
    }
}
