package app.sdk.npth.report;

import org.json.JSONObject;

/**
 * A crash report waiting to be uploaded: where to, and its body.
 */
public class UploadRequest {
    public String url;
    public JSONObject body;
}
