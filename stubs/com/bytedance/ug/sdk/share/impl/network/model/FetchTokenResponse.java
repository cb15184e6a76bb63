// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.FetchTokenResponse (the share SDK's token response (read with Gson)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

import com.google.gson.JsonObject;

public class FetchTokenResponse {
    private int status;
    private JsonObject data;

    public int getStatus() {
        return status;
    }

    public JsonObject getData() {
        return data;
    }
}
