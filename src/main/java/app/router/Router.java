package app.router;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.router.plugin.PluginRegistry;
import app.router.rewrite.RewriteManager;
import app.router.rewrite.UrlRewriter;

/**
 * The router: a route table (route path to activity name) filled by the app's init, the
 * interceptors that may take a request first, and buildRoute/open to start a page by url.
 * The one instance is lib.sdk.router.Router.Holder.INSTANCE, which the init task fills.
 */
public class Router {
    public final lib.sdk.router.RouteCallback routeCallback = new lib.sdk.router.RouteCallback();
    public final List<UrlRewriter> interceptors = new CopyOnWriteArrayList<>();
    public final UrlRewriter defaultInterceptor = new RewriteManager();
    public lib.sdk.router.SchemeRouter schemeRouter;
    public PluginRegistry pluginRegistry;
    /** For requests made without a context; taken from the last caller's context. */
    public Context appContext;

    protected Router() {
    }

    public static Router get() {
        return lib.sdk.router.Router.Holder.INSTANCE;
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        remember(context);
        return new RouteBuilder(context, url);
    }

    public static RouteBuilder build(Context context, String url) {
        return buildRoute(context, url);
    }

    public static boolean open(Context context, String url) {
        return buildRoute(context, url).open();
    }

    protected static void remember(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            get().appContext = context.getApplicationContext();
        }
    }
}
