// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil (the third-party sign-in monitor; events are logged and dropped), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.util.Log;

import org.json.JSONObject;

public final class AuthorizeMonitorUtil {
    private AuthorizeMonitorUtil() {
    }

    public static void checkMonitorService() {
    }

    public static void onPlatformAuthEvent(String platform, int status, String errorCode, String errorMsg, boolean cancel, JSONObject extra) {
        Log.d("AuthorizeMonitor", platform + " status=" + status + " error=" + errorCode + " " + errorMsg + " cancel=" + cancel);
    }
}
