/*
 * Adapts a hybrid BaseContext and a BridgeCallback to the bridge SDK's IBridgeContext. callback()
 * normalizes each result, wraps it in a code/data/msg envelope and passes it to the
 * BridgeCallback. getActivity and getWebView both follow the chain from the kit view to its host
 * view, and yield null when a link in that chain is missing.
 */
package app.bridge.jsb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import dorveza.bridge.callback.BridgeCallback;
import dorveza.context.BaseContext;
import dorveza.view.KitView;

import com.bytedance.sdk.bridge.js.webview.IWebView;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeContextImpl implements IBridgeContext {
    public final BaseContext hybridContext;
    public final BridgeCallback callback;

    public BridgeContextImpl(BaseContext hybridContext, BridgeCallback callback) {
        Intrinsics.checkNotNullParameter(hybridContext, "hybridContext");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.hybridContext = hybridContext;
        this.callback = callback;
    }

    @Override
    public void callback(BridgeResult bridgeResult) {
        Intrinsics.checkNotNullParameter(bridgeResult, "bridgeResult");

        try {
            int code = bridgeResult.getCode();
            // Only a code of 1 gets a default message. For example, code 1 with a null or empty
            // message is reported as code 1 with "success", while code 0 with no message stays
            // empty.
            if (code == 1) {
                CharSequence message = bridgeResult.getMessage();
                boolean isEmpty = message == null || message.length() == 0;
                if (isEmpty) {
                    bridgeResult.setMessage("success");
                }
            }

            // The result data is replaced by an object carrying code, data and message.
            JSONObject jsonObject = new JSONObject();
            // The original data is read before setData replaces it, so "data" holds the caller's
            // payload. A null value makes org.json drop that key rather than store it.
            jsonObject.put("code", bridgeResult.getCode());
            jsonObject.put("data", bridgeResult.getData());
            jsonObject.put("msg", bridgeResult.getMessage());
            bridgeResult.setData(jsonObject);

            // By this point getData returns the envelope, so the BridgeCallback receives the
            // wrapped object.
            int resultCode = bridgeResult.getCode();
            String resultMessage = bridgeResult.getMessage();
            // A null message is sent as "" so the callback always gets a string.
            callback.onResult(resultCode, resultMessage == null ? "" : resultMessage, bridgeResult.getData());
        } catch (JSONException e) {
            // A JSON failure is only logged, and the BridgeCallback is then never invoked for this
            // result.
            LogUtils2.infoLogAlt("BulletHost", "json error = %s", Log.getStackTraceString(e));
        }
    }

    @Override
    public Activity getActivity() {
        KitView kitView = hybridContext.getKitView();
        View hostView = kitView != null ? kitView.getHostView() : null;
        Context context = hostView != null ? hostView.getContext() : null;
        return AppUtils.getActivity(context);
    }

    @Override
    public WebView getWebView() {
        KitView kitView = hybridContext.getKitView();
        View hostView = kitView != null ? kitView.getHostView() : null;
        // Any host view that is not a WebView, including a missing one, gives null.
        return hostView instanceof WebView ? (WebView) hostView : null;
    }

    @Override
    public IWebView getIWebView() {
        return null;
    }
}
