// Stand-in for the push SDK's process helpers (its shortened package as the app imports it), written from its callers.
package app.push.sdk.common.utils;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import app.base.push.config.ProcessInfo;

import java.util.List;
import java.util.Map;

public class ProcessUtils {
    /** The push debug mode read from the debug settings: -1 until read. */
    public static int debugMode = -1;

    public static String getCurProcessName(Context context) {
        return Application.getProcessName();
    }

    /** The push SDK's own process is named ":smp". */
    public static boolean isSmpProcess(Context context) {
        String name = getCurProcessName(context);
        return name != null && name.endsWith(":smp");
    }

    public static ProcessInfo getCurProcessInfo(Context context) {
        String name = getCurProcessName(context);
        int colon = name == null ? -1 : name.indexOf(':');
        return new ProcessInfo(colon < 0 ? "" : name.substring(colon + 1));
    }

    public static String addUrlParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    /** The SDK's common request headers: none here. */
    public static List<Pair<String, String>> addCommonHeaders(List<Pair<String, String>> headers) {
        return headers;
    }
}
