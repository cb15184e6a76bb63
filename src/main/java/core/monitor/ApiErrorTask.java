/*
 * Runnable that captures the details of a failed API call and, when run, dispatches them as an
 * ApiErrorEvent of type "api_error" through the shared ErrorEventDispatcher instance.
 */
package core.monitor;

import core.monitor.data.dispatch.ErrorEventDispatcher;
import core.monitor.data.event.ApiErrorEvent;

import org.json.JSONObject;

public final class ApiErrorTask implements Runnable {
    public final long timestamp;
    public final long duration;
    public final String api;
    public final String errorType;
    public final String errorStatus;
    public final int statusCode;
    public final JSONObject extra;

    /**
     * The ts argument becomes timestamp; extra is stored by reference, so edits made to it before
     * run executes reach the dispatched event.
     */
    public ApiErrorTask(long ts, long duration, String api, String errorType, String errorStatus, int statusCode, JSONObject extra) {
        this.timestamp = ts;
        this.duration = duration;
        this.api = api;
        this.errorType = errorType;
        this.errorStatus = errorStatus;
        this.statusCode = statusCode;
        this.extra = extra;
    }

    @Override
    public void run() {
        ErrorEventDispatcher.Holder.instance.dispatch(new ApiErrorEvent("api_error", timestamp, duration, api, errorType, errorStatus, statusCode, extra));
    }
}
