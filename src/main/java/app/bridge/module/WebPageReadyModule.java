/*
 * Keeps a registry that maps web views to page state callbacks, both held weakly, and passes the
 * page's ready signals on to them. The bridge call finds the callback registered for the calling
 * web view, maps page_name to a PageId and reports the ready flag; unregisterPageListener removes
 * a web view's entry. The two map fields refer to one concurrent map, so an entry added under
 * either name is seen by both methods. Lookups scan the entries, because WeakReference keys
 * compare by identity rather than by the view they refer to.
 */
package app.bridge.module;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.image.LogUtils2;
import alvenix.page.PageId;
import alvenix.page.PageReadyMgr;
import alvenix.page.callback.PageStateCallback;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class WebPageReadyModule {
    /**
     * Keys and values are weak, so an entry does not keep its web view or callback alive. Within
     * this class, entries are removed only by unregisterPageListener.
     */
    public static final ConcurrentHashMap<WeakReference<WebView>, WeakReference<PageStateCallback>> polarisPageListeners = new ConcurrentHashMap<>();
    public static final WebPageReadyModule INSTANCE = new WebPageReadyModule();
    /** polarisPageListeners under the name the task tab registers its page by. */
    public static final ConcurrentHashMap<WeakReference<WebView>, WeakReference<PageStateCallback>> pageListeners = polarisPageListeners;

    public final void unregisterPageListener(WebView webView) {
        Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>> obj;
        Set<Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>>> entrySet = polarisPageListeners.entrySet();
        Iterator<Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>>> it = entrySet.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            WeakReference<WebView> key = obj.getKey();
            // The first entry whose web view is the given one is chosen. An entry whose view was
            // collected has a null referent, so it matches only a null argument.
            if (Intrinsics.areEqual(key.get(), webView)) {
                break;
            }
        }
        WeakReference<WebView> key2 = obj != null ? obj.getKey() : null;
        LogUtils2.debugLogAlt("AlveNixWebPageReadyModule", "target= %s", key2);
        if (key2 != null) {
            // Removal uses the exact WeakReference key found above, since a new WeakReference to
            // the same view would not equal it.
            polarisPageListeners.remove(key2);
        }
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "alvenixWebPageReady")
    public final BridgeResult alvenixWebPageReady(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        Object obj;
        // is_ready defaults to false and page_name to an empty string when either is absent.
        boolean optBoolean = content.optBoolean("is_ready");
        String optString = content.optString("page_name");
        Set<Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>>> entrySet = polarisPageListeners.entrySet();
        Iterator<Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>>> it = entrySet.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Map.Entry<WeakReference<WebView>, WeakReference<PageStateCallback>> entry = it.next();
            WeakReference<WebView> key = entry.getKey();
            WeakReference<PageStateCallback> value = entry.getValue();
            if (Intrinsics.areEqual(key.get(), bridgeContext.getWebView())) {
                // The callback reference may already be cleared. Then obj is null and no callback
                // runs, even though the view matched.
                obj = value.get();
                break;
            }
        }
        PageStateCallback pageStateCallback = (PageStateCallback) obj;
        if (pageStateCallback != null) {
            PageReadyMgr pageReadyMgr = PageReadyMgr.INSTANCE;
            PageId[] values = PageId.values();
            int length = values.length;
            int i = 0;
            PageId pageId;
            // A linear search over the PageId values for the one whose page name equals page_name.
            // An unknown name leaves pageId null.
            while (true) {
                if (i < length) {
                    pageId = values[i];
                    if (Intrinsics.areEqual(pageId.getPageName(), optString)) {
                        break;
                    }
                    i++;
                } else {
                    pageId = null;
                    break;
                }
            }
            // The callback receives a null PageId when no name matched.
            pageStateCallback.onPageReadyChanged(pageId, optBoolean);
        }
        // Success is returned whether or not a callback was found.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
