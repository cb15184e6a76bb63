/*
 * Wraps another NetCookieHandler and forwards every put and get to it when present. While
 * FeedCookieOptHelper is enabled, a response that sets cookies also schedules a CookieSyncTask for
 * its URI one second later on the default task center. With a null delegate, put only does the
 * scheduling and get returns null.
 */
package app.startup.init;

import app.network.sdk.api.http.cookie.handler.NetCookieHandler;
import app.player.callback.AppUtils;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FeedCookieInterceptor implements NetCookieHandler {
    public final NetCookieHandler delegate;

    public FeedCookieInterceptor(NetCookieHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void put(URI uri, Map<String, ? extends List<String>> map) {
        List<String> values;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(map, "responseHeaders");
        if (FeedCookieOptHelper.instance.isEnabled()) {
            // Header names may differ in case, so the exact "Set-Cookie" key is tried first and
            // "set-cookie" second. Locale.ROOT keeps the lowering independent of the device
            // locale, and an empty list counts as absent.
            values = (List) map.get("Set-Cookie");
            boolean valuesEmpty = true;
            if (values == null || values.isEmpty()) {
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String string2 = "Set-Cookie";
                String lowerCase = string2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                values = (List) map.get(lowerCase);
            }
            if (values == null || values.isEmpty()) {
            } else {
                valuesEmpty = false;
            }
            if (!valuesEmpty) {
                TaskExecutor taskExecutor = TaskCenterProxy.instance;
                TaskCenterProxy defaultProxy = TaskCenterProxy.DefaultHolder.instance;
                Intrinsics.checkNotNullExpressionValue(defaultProxy, "getDefault()");
                // Waits 1000 ms before the sync, and each response carrying cookies schedules its
                // own task.
                AppUtils.postTaskScheduled(defaultProxy, "FeedCookieOptHelper", 1000L, new CookieSyncTask(uri));
            }
        }
        NetCookieHandler handler = this.delegate;
        if (handler == null) {
            return;
        }
        handler.put(uri, map);
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(map, "requestHeaders");
        NetCookieHandler handler = this.delegate;
        if (handler == null) {
            return null;
        }
        return handler.get(uri, map);
    }
}
