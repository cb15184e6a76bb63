/*
 * Wraps a lookup as a zero-argument Kotlin function: each invoke asks the web view's hybrid
 * runtime for its page settings and returns the value they hold for the stored context, or null
 * when the runtime or its settings are absent.
 */
package app.hybrid.webkit;

import com.bytedance.lynx.hybrid.webkit.WebKitView;

import app.hybrid.context.BaseContext;
import dorveza.host.HybridHost;
import app.hybrid.settings.PageSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HybridRuntimeLookup extends Lambda implements Function0 {
    public final WebKitView webView;
    public final BaseContext hybridContext;

    public HybridRuntimeLookup(WebKitView webKitView, BaseContext baseContext) {
        // Arity 0 matches Function0.
        super(0);
        this.webView = webKitView;
        this.hybridContext = baseContext;
    }

    @Override
    public Object invoke() {
        HybridHost runtime = this.webView.getHybridRuntime$hybrid_web_release();
        if (runtime != null) {
            PageSettings settings = runtime.getPageSettings();
            if (settings != null) {
                return settings.get(this.hybridContext);
            }
        }
        return null;
    }
}
