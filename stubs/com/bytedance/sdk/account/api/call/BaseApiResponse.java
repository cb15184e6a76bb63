// Stand-in for com.bytedance.sdk.account.api.call.BaseApiResponse (the account SDK's response), written from its callers.
package com.bytedance.sdk.account.api.call;

import org.json.JSONObject;

public class BaseApiResponse {
    /** Returned when the account service cannot be reached; it does not run here. */
    public static final int ERROR_UNAVAILABLE = -1;

    public boolean success;
    public int api;
    public int error;
    public String errorMsg;
    public int mDetailErrorCode;
    public String mDetailErrorMsg;
    public String logId;
    public JSONObject result;

    public BaseApiResponse(boolean success, int api) {
        this.success = success;
        this.api = api;
    }

    /** Marks this response as failed because the account service is not available. */
    public void setUnavailable() {
        success = false;
        error = ERROR_UNAVAILABLE;
        errorMsg = "account service is not available";
        mDetailErrorCode = ERROR_UNAVAILABLE;
        mDetailErrorMsg = errorMsg;
    }
}
