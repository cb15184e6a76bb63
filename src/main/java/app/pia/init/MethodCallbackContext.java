/*
 * Receives later results of a bridge method run by BridgeMethodAdapter and passes them to the
 * runtime's success and error callbacks. callback logs the method name, code and data, then sends
 * SUCCESS data as a JsonElement to successCallback and any other code as a BridgeMethod2.Error to
 * errorCallback. The WebView, IWebView and Activity getters all return null, so this context gives
 * the bridge method no view or activity.
 */
package app.pia.init;

import android.app.Activity;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.function.Callback;

import com.google.gson.JsonElement;

import com.bytedance.sdk.bridge.js.webview.IWebView;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.jvm.internal.Intrinsics;

public final class MethodCallbackContext implements IBridgeContext {

    public final Callback<JsonElement> successCallback;

    public final Callback<BridgeMethod2.Error> errorCallback;

    /**
     * Used only to read the method name from its BridgeInfo for the log line.
     */
    public final BridgeMethodAdapter adapter;

    public MethodCallbackContext(
            BridgeMethodAdapter adapter,
            Callback<JsonElement> successCallback,
            Callback<BridgeMethod2.Error> errorCallback) {
        this.adapter = adapter;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void callback(BridgeResult bridgeResult) {
        Intrinsics.checkNotNullParameter(bridgeResult, "bridgeResult");
        // The data is converted to a JsonElement once here for the log and again below for the
        // callback.
        StringBuilder logString = new StringBuilder()
                .append("callback name:").append(adapter.bridgeInfo.getBirdgeMethodinfo().getMethod().getName())
                .append(",code:").append(bridgeResult.getCode())
                .append(",data:").append(bridgeResult.getData() != null ? AppUtils.toJsonElement(bridgeResult.getData()) : null);
        LogUtils2.infoLogAlt("PiaMethodAdapter", logString.toString());

        // Same routing as the synchronous path in BridgeMethodAdapter.invoke: null data is passed
        // as null, and a null callback drops that outcome.
        if (bridgeResult.getCode() == BridgeResult.CODE.SUCCESS.getValue()) {
            if (successCallback != null) {
                JsonElement element = bridgeResult.getData() != null
                        ? AppUtils.toJsonElement(bridgeResult.getData())
                        : null;
                successCallback.accept(element);
            }
        } else {
            if (errorCallback != null) {
                errorCallback.accept(new BridgeMethod2.Error(bridgeResult.getCode(), bridgeResult.getMessage()));
            }
        }
    }

    @Override
    public IWebView getIWebView() {
        return null;
    }

    @Override
    public WebView getWebView() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return null;
    }
}
