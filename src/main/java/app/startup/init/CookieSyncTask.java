/*
 * Deferred job built by FeedCookieInterceptor for one response URI. It reports that URI as an
 * "sc_url_event", reads the WebView cookie for FeedCookieOptHelper.feedUrl and saves it under
 * "feed_cookie" in FeedCookieOptHelper's preferences.
 */
package app.startup.init;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.URI;

public final class CookieSyncTask extends Lambda implements Function0 {
    public final URI uri;

    public CookieSyncTask(URI uri) {
        super(0);
        this.uri = uri;
    }

    public final void syncCookie() {
        FeedCookieOptHelper feedCookieOptHelper = FeedCookieOptHelper.instance;
        String uriText = this.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
        Params params = new Params();
        params.put("url", uriText);
        ReportManager.reportIfEnabled("sc_url_event", params);
        CookieManager cookieManager = CookieManager.getInstance();
        String url = FeedCookieOptHelper.feedUrl;
        String cookie = cookieManager.getCookie(url);
        SharedPreferences sharedPreferences = FeedCookieOptHelper.prefs;
        // A missing cookie is stored as an empty string, so the key exists after every sync.
        sharedPreferences.edit().putString("feed_cookie", cookie == null ? "" : cookie).apply();
        // the cookie value itself is not logged
        LogUtils2.infoLogAlt("FeedCookieOptHelper", "sync feed cookie, length: " + (cookie == null ? 0 : cookie.length()));
    }

    /**
     * Function0 entry point invoked when the scheduled task runs; it returns Unit because the work
     * produces no value.
     */
    @Override
    public Object invoke() {
        syncCookie();
        return Unit.INSTANCE;
    }
}
