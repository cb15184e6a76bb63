/*
 * Splits an error message at its first colon into reason and detail, and stamps the time of
 * parsing. toString writes the three as JSON.
 */
package app.sdk.core.report.util.parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an error message as "reason: detail"; either is null when the message has no such part.
 */
public class ErrorReportParser {
    public final String tag = "error_report";
    public final String reason;
    public final String detail;
    public final long timestamp = System.currentTimeMillis();

    public ErrorReportParser(String message) {
        int colon = message == null ? -1 : message.indexOf(':');
        // A colon at index 0 counts as no reason, so ":x" gives both null. "timeout: read failed"
        // gives reason "timeout" and detail "read failed"; "timeout:" gives a null detail.
        if (colon > 0) {
            reason = message.substring(0, colon).trim();
            String rest = message.substring(colon + 1).trim();
            detail = rest.isEmpty() ? null : rest;
        } else {
            reason = null;
            detail = null;
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a missing part leaves its key
            // out of the JSON.
            json.put("reason", reason);
            json.put("detail", detail);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
