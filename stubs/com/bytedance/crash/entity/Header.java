// Stand-in for com.bytedance.crash.entity.Header (the crash report header), written from its callers.
package com.bytedance.crash.entity;

import org.json.JSONObject;

public class Header {
    /** The header's fields. */
    public JSONObject e = new JSONObject();
}
