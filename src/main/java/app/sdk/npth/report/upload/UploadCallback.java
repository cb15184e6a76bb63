package app.sdk.npth.report.upload;

import org.json.JSONObject;

/**
 * Uploads one report; true when it was sent.
 */
public interface UploadCallback {
    boolean upload(JSONObject data);
}
