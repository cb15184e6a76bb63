// Stand-in for com.bytedance.sdk.bridge.auth.privilege.JsBridgeAuthManager (the JS bridge SDK's access rules from the auth service), written from its callers.
package com.bytedance.sdk.bridge.auth.privilege;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeAuthManager {
    private static final JsBridgeAuthManager INSTANCE = new JsBridgeAuthManager();

    private volatile String storedRule;
    private volatile JSONObject authRule;

    public static JsBridgeAuthManager getInstance() {
        return INSTANCE;
    }

    /** Whether rules are fetched from the auth service: the service is not configured here. */
    public boolean isNewAuthRequestEnable() {
        return false;
    }

    public void storeJsAuthRule(String content) {
        this.storedRule = content;
    }

    public void parseAccessKeyContentToAuthRule(String content) {
        try {
            this.authRule = content == null || content.isEmpty() ? null : new JSONObject(content);
        } catch (JSONException e) {
            this.authRule = null;
        }
    }
}
