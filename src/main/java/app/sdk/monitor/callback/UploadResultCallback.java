package app.sdk.monitor.callback;

import org.json.JSONObject;

/**
 * Told how a log upload ended.
 */
public interface UploadResultCallback {
    void onUploadResult(boolean status, JSONObject resultMsg);
}
