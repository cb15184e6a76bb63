// Stand-in for com.bytedance.sdk.account.utils.IMonitor (the account SDK's event monitor hook), written from its callers.
package com.bytedance.sdk.account.utils;

import org.json.JSONObject;

public interface IMonitor {
    void setAppLogInfo(long userId, String deviceId);

    void onEvent(String event, JSONObject params);
}
