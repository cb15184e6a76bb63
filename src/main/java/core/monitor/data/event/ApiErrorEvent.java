package core.monitor.data.event;

import org.json.JSONObject;

/**
 * A failed API call: when it started, how long it ran, the API, the kind and status of the error,
 * the HTTP status code and any extra fields.
 */
public final class ApiErrorEvent {
    public final String type;
    public final long timestamp;
    public final long duration;
    public final String api;
    public final String errorType;
    public final String errorStatus;
    public final int statusCode;
    public final JSONObject extra;

    public ApiErrorEvent(String type, long timestamp, long duration, String api, String errorType,
                         String errorStatus, int statusCode, JSONObject extra) {
        this.type = type;
        this.timestamp = timestamp;
        this.duration = duration;
        this.api = api;
        this.errorType = errorType;
        this.errorStatus = errorStatus;
        this.statusCode = statusCode;
        this.extra = extra;
    }
}
