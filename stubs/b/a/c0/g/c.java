// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. This one: url helpers and the log.
package b.a.c0.g;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public final class c {
    private c() {
    }

    /** Whether the url parses into one with a scheme. */
    public static boolean a0(String url) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(Uri.parse(url).getScheme());
    }

    /** The url without its query and fragment. */
    public static String K(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    public static void t(String msg) {
        Log.w("SmartRouter", msg);
    }
}
