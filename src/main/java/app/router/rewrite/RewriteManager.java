/*
 * Rewrite step of the router. canRoute answers false for every request. route logs the request's
 * urls, builds a fresh request and intent from the output url, clears its uri and animations, and
 * starts it.
 */
package app.router.rewrite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util2.AppUtils;
import app.router.RouteRequest;
import app.router.log.RouteLogger;

public class RewriteManager implements UrlRewriter {

    @Override
    public boolean canRoute(RouteRequest routeRequest) {
        String originUrl = routeRequest.originUrl;
        if (TextUtils.isEmpty(originUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getUrlWithoutQuery(originUrl))) {

        }
        return false;
    }

    @Override
    public boolean route(Context context, RouteRequest routeRequest) {
        RouteLogger.log("RewriteManager#RouteIntent-originUrl: " + routeRequest.originUrl);
        RouteLogger.log("RewriteManager#RouteIntent-outputUrl: " + routeRequest.outputUrl);

        String url = routeRequest.outputUrl;
        Intent intent = new Intent();
        // The rewritten route runs as a new request, and the incoming one is only read for its
        // urls.
        RouteRequest request = new RouteRequest(null);
        RouteLogger.log("Build RouteIntent url: " + url);
        RouteRequest.buildIntent(intent, url, false);
        request.originUrl = url;
        // When the new request's output url differs from the target url, it is reset to the
        // target, which was just stored as originUrl.
        if (!request.outputUrl.equals(url)) {
            request.outputUrl = request.originUrl;
        }
        request.intent = intent;
        // -1 is the no-animation value that ActivityLauncher checks, so no transition is applied.
        request.enterAnim = -1;
        request.exitAnim = -1;
        request.uri = null;
        request.start();
        // Returns false even after the new request has been started.
        return false;
    }
}
