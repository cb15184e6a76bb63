/*
 * Callback contract for image-load outcomes: ImageMonitor.dispatchEvent calls onEvent for each
 * event it does not drop, while onLegacyEvent is deprecated.
 */
package app.image.monitor;

import core.image.request.RequestInfo;

import org.json.JSONObject;

public interface ImageMonitorListener {

    @Deprecated
    void onLegacyEvent(long downloadTime, long totalTime, String traceId, RequestInfo request,
                       Throwable e, JSONObject extra);

    void onEvent(boolean success, String category, JSONObject extra);

}
