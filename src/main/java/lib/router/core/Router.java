package lib.router.core;

import android.content.Context;

import app.router.RouteBuilder;

/** The router under this package's name; the work is in app.router.Router. */
public class Router extends app.router.Router {
    protected Router() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return app.router.Router.buildRoute(context, url);
    }
}
