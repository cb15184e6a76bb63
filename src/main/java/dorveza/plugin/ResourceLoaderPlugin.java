/*
 * Adapts a ResourceLoader to HybridLoader, so it can be registered per bid like any DefaultPlugin.
 * openUrl passes its arguments to the delegate unchanged.
 */
package dorveza.plugin;

import android.content.Context;

import dorveza.context.BaseContext;
import dorveza.plugin.registry.DefaultPlugin;
import dorveza.view.ResourceLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceLoaderPlugin extends DefaultPlugin implements HybridLoader {

    /**
     * May be null, in which case openUrl does nothing after its argument checks.
     */
    public final ResourceLoader delegate;

    public ResourceLoaderPlugin(ResourceLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void openUrl(Context context, String url, BaseContext hybridContext) {
        // These run before the delegate test, so null arguments throw even when there is no
        // delegate.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "originUrl");
        Intrinsics.checkNotNullParameter(hybridContext, "hybridContext");
        if (delegate != null) {
            delegate.openUrl(context, url, hybridContext);
        }
    }
}
