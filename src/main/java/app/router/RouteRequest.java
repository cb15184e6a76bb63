/*
 * Carries one route request through start: the url is resolved and offered to the router's
 * interceptors in order. Unless one takes it, the url is checked against the scheme router,
 * matched to an activity by full path or else by host, and launched through ActivityLauncher with
 * the router's table. buildIntent copies a url's query into intent extras, and routePath makes the
 * table key.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.router.launch.ActivityLauncher;
import app.router.log.RouteLogger;
import app.router.rewrite.UrlRewriter;

/**
 * One request to open a route: the url, the intent that carries its extras, and how to start it.
 */
public class RouteRequest {
    public Context context;
    public String originUrl;
    public String outputUrl;
    public Intent intent;
    public Uri uri;
    /** Integer.MIN_VALUE: no result asked for. */
    public int requestCode = Integer.MIN_VALUE;
    /** -1 in both: no transition. */
    public int enterAnim = -1;
    public int exitAnim = -1;

    public RouteRequest(Context context) {
        this.context = context;
    }

    /**
     * Sets the url as the intent's data and puts each query parameter of it as a string extra
     * (decoded, unless rawQuery).
     */
    public static void buildIntent(Intent intent, String url, boolean rawQuery) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // Opaque uris such as "mailto:x" have no query, and Uri throws when asked for their
        // parameter names.
        if (uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (rawQuery) {
                String query = uri.getEncodedQuery();
                // Raw mode keeps the encoded value: for "q=a%20b" the extra is "a%20b". Pairs with
                // no '=' are skipped, and a repeated name ends with its last pair's value.
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).equals(Uri.encode(name))) {
                        intent.putExtra(name, pair.substring(eq + 1));
                    }
                }
            } else {
                // Decoded mode gives "a b" for the same pair, and the first value of a repeated
                // name.
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
    }

    /** The table key of a url: "//host/path" with no scheme and no query. */
    public static String routePath(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String path = uri.getPath();
        return "//" + host + (path == null ? "" : path);
    }

    /** Hands the request to the interceptors, else opens the activity its route names. */
    public boolean start() {
        Router router = Router.get();
        Context context = this.context != null ? this.context : router.appContext;
        if (outputUrl == null) {
            outputUrl = originUrl;
        }
        if (uri == null && outputUrl != null) {
            uri = Uri.parse(outputUrl);
        }
        List<UrlRewriter> interceptors = router.interceptors;
        // Looping over an array copy means interceptors added or removed meanwhile don't disturb
        // the loop; the first one whose canRoute and route both hold ends the request.
        for (UrlRewriter interceptor : interceptors.toArray(new UrlRewriter[0])) {
            if (interceptor.canRoute(this) && interceptor.route(context, this)) {
                return true;
            }
        }
        // Interceptors have already run by here, even with no context.
        if (context == null || outputUrl == null) {
            Log.e("SmartRouter", "RouteRequest#start: no context or url");
            return false;
        }
        if (uri != null && uri.getScheme() != null && router.schemeRouter != null
                && !router.schemeRouter.accepts(uri.getScheme())) {
            RouteLogger.log("RouteRequest#start: scheme not routed: " + outputUrl);
            return false;
        }
        String path = routePath(outputUrl);
        String activity = path == null ? null : router.routeCallback.findRoute(path);
        if (activity == null && uri != null && uri.getHost() != null) {
            activity = router.routeCallback.findRoute("//" + uri.getHost());
        }
        if (activity == null) {
            Log.e("SmartRouter", "RouteRequest#start: no activity for " + outputUrl);
            return false;
        }
        if (intent == null) {
            intent = new Intent();
            buildIntent(intent, outputUrl, false);
        }
        intent.setClassName(context, activity);
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.url = outputUrl;
        launcher.request = this;
        launcher.callback = router.routeCallback;
        // True means the launch was handed over, not that an activity opened.
        launcher.launch(context);
        return true;
    }
}
