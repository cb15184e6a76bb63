/*
 * Sends a set-cookie metric when a sink is installed. The url, the had-cookie value, a 1-or-0
 * expiry flag and the extra object go into a JSONObject, which is handed on under the set_cookie
 * name with the given event. Any failure after the cast is printed and swallowed.
 */
package app.net.service;

import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.TTNetInit$c;

import org.json.JSONObject;

public class EventReporter {
    public static           EventSink sink    = null;
    public static volatile boolean    enabled = true;

    public static void reportSetCookie(String event, String path, int had_cookie, boolean cookie_expired, JSONObject extraObj) {
        // Reads the field once, so a concurrent reset to null cannot slip between the check and
        // the cast.
        EventSink current = sink;
        if (current != null) {
            TTNetInit$c callback = (TTNetInit$c) current;
            try {
                JSONObject metric = new JSONObject();
                metric.put("url", path);
                metric.put("value", had_cookie);
                metric.put("ext_value", (cookie_expired) ? 1 : 0);
                metric.put("extraObject", extraObj);

                TTNetInit.getMelveRenDepend().h(callback.val$a, "set_cookie", event, metric);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public interface EventSink {
    }
}
