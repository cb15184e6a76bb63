// Stand-in for com.bytedance.sdk.bridge.js.JsBridgeManager (the JS bridge SDK's web view side: pages call bridge methods through a JavaScript interface), written from its callers.
package com.bytedance.sdk.bridge.js;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.sdk.bridge.BridgeRegistry;
import com.bytedance.sdk.bridge.js.webview.IWebView;
import com.bytedance.sdk.bridge.model.BridgeInfo;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page calls {@code window.NativeBridge.call('{"func":name,"params":{...},"__callback_id":id}')};
 * the answer comes back through {@code window.NativeBridge_onCallback(id, {code, msg, data})}.
 * Methods registered with a web view are looked up first, then the app-wide ones.
 */
public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();

    static final String JS_INTERFACE = "NativeBridge";

    private static final Map<WebView, List<BridgeInfo>> PER_VIEW = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<String, String> EVENTS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Object authenticator;

    private JsBridgeManager() {
    }

    /** Declares an event that native code may send to pages, with its privilege. */
    public static void registerJsEvent(String event, String privilege) {
        if (event != null) {
            EVENTS.put(event, privilege == null ? "public" : privilege);
        }
    }

    /** Whether the event was declared with registerJsEvent. */
    public static boolean isEventRegistered(String event) {
        return event != null && EVENTS.containsKey(event);
    }

    public static void setJsBridgeAuthenticator(Object jsBridgeAuthenticator) {
        authenticator = jsBridgeAuthenticator;
    }

    public static void registerJsBridgeWithWebView(Object bridge, WebView webView) {
        if (bridge == null || webView == null) {
            return;
        }
        synchronized (PER_VIEW) {
            List<BridgeInfo> infos = PER_VIEW.get(webView);
            if (infos == null) {
                infos = new CopyOnWriteArrayList<>();
                PER_VIEW.put(webView, infos);
            }
            infos.addAll(BridgeRegistry.scan(bridge));
        }
    }

    public static void unregisterJsBridgeWithWebView(Object bridge, WebView webView) {
        List<BridgeInfo> infos = webView == null ? null : PER_VIEW.get(webView);
        if (infos != null) {
            for (BridgeInfo info : infos) {
                if (info.getSubscriber() == bridge) {
                    infos.remove(info);
                }
            }
        }
    }

    /** Lets the page call bridge methods until the lifecycle ends. */
    public static void delegateJavaScriptInterface(WebView webView, Lifecycle lifecycle) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(webView), JS_INTERFACE);
        if (lifecycle != null) {
            final WeakReference<WebView> ref = new WeakReference<>(webView);
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    WebView view = ref.get();
                    if (view != null) {
                        view.removeJavascriptInterface(JS_INTERFACE);
                        PER_VIEW.remove(view);
                    }
                }
            });
        }
    }

    static BridgeInfo find(WebView webView, String name) {
        List<BridgeInfo> infos = webView == null ? null : PER_VIEW.get(webView);
        if (infos != null) {
            for (BridgeInfo info : infos) {
                if (info.getBirdgeMethodinfo().getName().equals(name)) {
                    return info;
                }
            }
        }
        return BridgeRegistry.getBridgeMethodInfoByName(name);
    }

    static void evaluate(final WebView webView, final String script) {
        MAIN.post(() -> webView.evaluateJavascript(script, null));
    }

    static final class JsInterface {
        private final WeakReference<WebView> ref;

        JsInterface(WebView webView) {
            this.ref = new WeakReference<>(webView);
        }

        @JavascriptInterface
        public void call(final String message) {
            MAIN.post(() -> handle(message));
        }

        private void handle(String message) {
            WebView webView = ref.get();
            if (webView == null) {
                return;
            }
            String callbackId = null;
            try {
                JSONObject msg = new JSONObject(message);
                callbackId = msg.optString("__callback_id", null);
                String name = msg.optString("func");
                CallContext context = new CallContext(webView, callbackId);
                BridgeInfo info = find(webView, name);
                if (info == null) {
                    context.callback(BridgeResult.createErrorResult("no bridge method " + name));
                    return;
                }
                BridgeResult result = BridgeRegistry.runBridgeMethod(info, msg.optJSONObject("params"), context);
                if (result != null) {
                    context.callback(result);
                }
            } catch (JSONException e) {
                new CallContext(webView, callbackId).callback(BridgeResult.createErrorResult("bad message: " + e.getMessage()));
            }
        }
    }

    static final class CallContext implements IBridgeContext {
        private final WeakReference<WebView> ref;
        private final String callbackId;

        CallContext(WebView webView, String callbackId) {
            this.ref = new WeakReference<>(webView);
            this.callbackId = callbackId;
        }

        @Override
        public void callback(BridgeResult result) {
            WebView webView = ref.get();
            if (webView == null || callbackId == null || result == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", result.getCode());
                answer.put("msg", result.getMessage());
                answer.put("data", result.getData());
            } catch (JSONException ignored) {
                // keys are plain strings
            }
            evaluate(webView, "window." + JS_INTERFACE + "_onCallback && window." + JS_INTERFACE + "_onCallback("
                    + JSONObject.quote(callbackId) + "," + answer + ")");
        }

        @Override
        public Activity getActivity() {
            WebView webView = ref.get();
            Context context = webView == null ? null : webView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        @Override
        public WebView getWebView() {
            return ref.get();
        }

        @Override
        public IWebView getIWebView() {
            return null;
        }
    }
}
