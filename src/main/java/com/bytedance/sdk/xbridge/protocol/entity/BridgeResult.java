package com.bytedance.sdk.xbridge.protocol.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** What a bridge method answers a call with: its code (1 is success), message and data. */
public class BridgeResult {
    public final int code;
    public final String msg;
    /** The data handed back to the page. */
    public final Object parcel;

    public BridgeResult(int code, String msg, Object parcel) {
        this.code = code;
        this.msg = msg;
        this.parcel = parcel;
    }

    /** The answer as the page gets it: code, msg and data. */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", parcel);
        } catch (JSONException e) {
            // put only fails on NaN or infinite numbers, which code never is.
        }
        return json;
    }
}
