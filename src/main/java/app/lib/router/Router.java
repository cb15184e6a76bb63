package app.lib.router;

import android.content.Context;

/** The router under this package's name; the work is in app.router.Router. */
public class Router extends app.router.Router {
    protected Router() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        remember(context);
        return new RouteBuilder(context, url);
    }

    public static RouteBuilder build(Context context, String url) {
        return buildRoute(context, url);
    }
}
