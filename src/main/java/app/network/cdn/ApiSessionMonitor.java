/*
 * Holds process-wide API session monitoring state and reports abnormal sessions as events.
 * Constructing an instance appends host-and-path prefixes of API endpoints to a shared static
 * list. reportSessionAbnormal sends a "session_abnormal" event, with the status in the first JSON
 * object and the failing URL and response headers in the second. Any exception it hits goes to
 * MonitorUtils rather than to the caller.
 */
package app.network.cdn;

import core.monitor.EventReporter;

import app.monitor.util.MonitorUtils;

import com.bytedance.retrofit2.client.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApiSessionMonitor {

    /**
     * Boxed and volatile, so null can stand for an undecided value and writes are seen across
     * threads.
     */
    public static volatile Boolean monitorEnabled = null;

    /**
     * Entries are bare host/path strings with no scheme. The list is static, so every constructed
     * instance appends to the same list.
     */
    public static final List<String> apiHostPaths = new ArrayList<>();

    /**
     * Whether this is the app's main process; null until the session check first works it out.
     */
    public static volatile Boolean isMainProcess = null;

    public ApiSessionMonitor() {
        apiHostPaths.add("api.bookapp.example/i18n_novel/reader/items/full/v1/");
        apiHostPaths.add("api.bookapp.example/i18n_novel/reader/items/full/");
        apiHostPaths.add("api.bookapp.example/i18n_novel/ug/af/v1/");
        apiHostPaths.add("api.bookapp.example/i18n_novel/talvetix/plan/v1/");
        apiHostPaths.add("api.bookapp.example/service/settings/v3/");
        apiHostPaths.add("api.bookapp.example/location/region/");
        apiHostPaths.add("api.bookapp.example/i18n_novel/ug/af_v2/v1/");
        apiHostPaths.add("api.bookapp.example/api/feedback/v1/newest_reply/");
        apiHostPaths.add("api.bookapp.example/i18n_novel/trade/vip/product_list/v1/");
    }

    public final void reportSessionAbnormal(String status, String errorUrl, List<Header> headers) {
        try {
            // putOpt skips a null value, so a null status or URL leaves that field out of the
            // event.
            EventReporter.report("session_abnormal", new JSONObject().putOpt("status", status), null,
                    new JSONObject().putOpt("error_url", errorUrl).putOpt("resp_headers", headers));
        } catch (Exception e) {
            MonitorUtils.reportThrowable(e);
        }
    }
}
