// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the host's base info for pages (region, aid, version, channel, debug, common params).
package b.a.b.a.y;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class a {
    public final String region;
    public final String aid;
    public final String version;
    public final String channel;
    public final boolean debug;
    /** Extra params the host put(), handed to every page. */
    public final Map<String, Object> p = new LinkedHashMap<>();

    public a(String region, String aid, String version, String channel, boolean debug) {
        this.region = region;
        this.aid = aid;
        this.version = version;
        this.channel = channel;
        this.debug = debug;
    }

    public void put(String key, Object value) {
        p.put(key, value);
    }

    /** The common params of a page shown in kitView. */
    public HashMap<String, Object> a(j kitView) {
        return new HashMap<>(p);
    }

    /** Whether the host handles the URL itself instead of the web view. */
    public boolean c(WebView webView, String url) {
        return false;
    }

    /** Lets the host set up a new web view's settings. */
    public void d(WebSettings settings, WebView webView) {
    }
}
