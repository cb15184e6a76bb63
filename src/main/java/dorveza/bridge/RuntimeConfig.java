package dorveza.bridge;

import android.content.Context;

import dorveza.plugin.HybridBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A page's bridge runtime as the runtime factory configures it: the registry of its bridge
 * methods, its plugins, and the hosts whose pages may call it. The page hooks are the web
 * runtime's; no web runtime runs here, so they do nothing and no URL is taken over.
 */
public final class RuntimeConfig implements HybridBridge {
    /** The registry of the page's bridge methods (an app.bridge.xbridge.XBridgeInitializer). */
    public Object registry;
    public final List<Object> pluginList = new ArrayList<>();
    public final List<String> permitHosts = new ArrayList<>();
    private Context context;

    @Override
    public void initialize(Context context) {
        this.context = context;
    }

    @Override
    public void onPageCreate(Context context, dorveza.view.KitView view, dorveza.view.BottomTipsLongClickAction longPressClickable) {
    }

    @Override
    public void onPageFinish(Context context, dorveza.view.KitView view, dorveza.view.BottomTipsLongClickAction longPressClickable) {
    }

    @Override
    public void onPageError(Context context, Object code, String description) {
    }

    @Override
    public void onPageStart(String url) {
    }

    @Override
    public void onLoadResource(String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public void onDestroy() {
        context = null;
    }

    @Override
    public void sendEvent(String name, JSONObject params) {
    }

    @Override
    public Object getHostView() {
        return null;
    }
}
