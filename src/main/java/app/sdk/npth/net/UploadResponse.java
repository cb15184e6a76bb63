package app.sdk.npth.net;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The outcome of one upload: errorCode 0 when the server answered (then responseCode, headers,
 * data and json hold its answer), else why it was not sent.
 */
public class UploadResponse {
    public int errorCode;
    public Throwable throwable;
    public int responseCode;
    public Map<String, List<String>> headers;
    public byte[] data;
    public JSONObject json;

    public UploadResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public UploadResponse(int errorCode, Throwable throwable) {
        this.errorCode = errorCode;
        this.throwable = throwable;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return errorCode == 0 && responseCode == 200;
    }
}
