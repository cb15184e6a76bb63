package app.router.rewrite;

import android.content.Context;

import app.router.RouteRequest;

/**
 * URL rewrite interface: decides whether a request can be rewritten and routes it.
 */

public interface UrlRewriter {

    /**
     * Decides from the request alone; no Context is available here.
     */
    boolean canRoute(RouteRequest routeRequest);

    boolean route(Context context, RouteRequest routeRequest);
}
