package app.startup.init;

import android.content.SharedPreferences;

import app.net.ServerConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.sync.AppContextDelegator;

/**
 * The feed-cookie experiment: while it is on, FeedCookieInterceptor has CookieSyncTask keep the
 * WebView cookie of the feed page in prefs; FeedCookieClearInitializer clears prefs when it is off.
 */
public final class FeedCookieOptHelper {
    public static final FeedCookieOptHelper instance = new FeedCookieOptHelper();
    /**
     * The feed page whose cookie is kept, on the app's server (ServerConfig).
     */
    public static final String feedUrl = ServerConfig.server() + "/feed";
    public static final SharedPreferences prefs =
            AppContextDelegator.INSTANCE.getBaseContext().getSharedPreferences("feed_cookie_opt", 0);

    public final boolean isEnabled() {
        Boolean enabled = SsConfigManager.getServerAbValue("feed_cookie_opt_enable", Boolean.FALSE);
        return enabled != null && enabled;
    }
}
