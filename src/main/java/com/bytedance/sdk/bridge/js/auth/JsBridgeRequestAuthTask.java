/*
 * Singleton that requests JS bridge auth rules until one response has been parsed. requestAuth
 * builds a JSON body from BridgeLazyConfig and posts it asynchronously.
 * parseHttpResponseToAuthRule then passes the rule string for the access key to
 * JsBridgeAuthManager to store and parse. Two volatile flags coordinate calls: requesting turns
 * calls away while a request is in flight, and requestSuccess turns away every later call once a
 * response has been parsed. Every exit path resets requesting, so a failed attempt can be retried
 * by calling again.
 */
package com.bytedance.sdk.bridge.js.auth;

import android.text.TextUtils;

import app.monitor.util.MonitorUtils;
import app.net.service.ApiServiceCache;
import lib.service.manager.api.core.locator.ServiceLocator;
import app.util2.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.bridge.BridgeLazyConfig;
import com.bytedance.sdk.bridge.Logger;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.auth.privilege.JsBridgeAuthManager;
import com.bytedance.sdk.bridge.monitor.BridgeMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeRequestAuthTask {

    private static final String TAG = JsBridgeRequestAuthTask.class.getSimpleName();

    /**
     * Set just before the request is set up and cleared on every outcome, including the
     * feature-switch return and the synchronous catch.
     */
    private volatile boolean requesting;
    /**
     * Turns true when parsing finishes without a JSONException, even if it returned early for an
     * empty body, a non-zero status or missing data.
     */
    private volatile boolean requestSuccess = false;

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation creates the instance exactly once.
     */
    public static class SingletonHolder {

        private static final JsBridgeRequestAuthTask INSTANCE = new JsBridgeRequestAuthTask();

        private SingletonHolder() {
        }

    }

    public static JsBridgeRequestAuthTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private JsBridgeRequestAuthTask() {
    }

    public void requestAuth() {
        if (requestSuccess) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        final long currentTime = System.currentTimeMillis();
        try {
            BridgeService bridgeService = ServiceLocator.getService(BridgeService.class);
            if (bridgeService != null) {
                BridgeLazyConfig bridgeLazyConfig = bridgeService.initBridgeLazyConfig();
                if (bridgeLazyConfig != null) {
                    // With the switch off, requesting is cleared but requestSuccess is not set, so
                    // a later call checks the switch again.
                    if (!JsBridgeAuthManager.getInstance().isNewAuthRequestEnable()) {
                        requesting = false;
                        return;
                    }
                    NewAuthRequestApi service = ApiServiceCache.getService("https://auth.host.example/",
                            NewAuthRequestApi.class);
                    // The access key is used twice: as the key for the channel list in the body,
                    // and later to pick this app's rule out of the response's "packages".
                    final String accessKey = bridgeLazyConfig.getAccessKey();
                    // Body: device info under "common", the auth channel list under "deployment" keyed by access key
                    JsonObject root = new JsonObject();
                    JsonObject channel = new JsonObject();
                    JsonObject deployment = new JsonObject();
                    JsonArray dataArray = new JsonArray();
                    JsonObject common = new JsonObject();
                    common.addProperty("aid", bridgeLazyConfig.getAid());
                    common.addProperty("app_version", bridgeLazyConfig.getAppVersion());
                    common.addProperty("device_id", bridgeLazyConfig.getDeviceId());
                    common.addProperty("os", 0);
                    root.add("common", common);
                    channel.addProperty("local_version", 0);
                    channel.addProperty("channel", "_jsb_auth");
                    dataArray.add(channel);
                    deployment.add(accessKey, dataArray);
                    root.add("deployment", deployment);
                    service.requesAuthInfo(root).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(final Call<String> call, final SsResponse<String> response) {
                            Logger.INSTANCE.e(TAG, "auth 请求成功: ");
                            // Cleared before parsing, so a JSONException still leaves the task
                            // free to retry on the next call.
                            requesting = false;
                            String gResponseString = response.body();
                            try {
                                parseHttpResponseToAuthRule(gResponseString, accessKey);
                                // Set only if parsing did not throw, which stops all later
                                // requestAuth calls.
                                requestSuccess = true;
                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(final Call<String> call, final Throwable e) {
                            // requestSuccess stays false, so the next call sends a new request;
                            // this path logs only and reports no monitor event.
                            requesting = false;
                            Logger.INSTANCE.e(TAG, AppUtils.newBuilderWithText("auth 请求异常: ").append(e.getMessage()).toString());
                        }
                    });
                } else {
                    requesting = false;
                    Logger.INSTANCE.e(TAG, "bridgeLazyConfig == null");
                }
            } else {
                requesting = false;
                Logger.INSTANCE.e(TAG, "bridgeService == null");
            }
        } catch (Throwable e) {
            requesting = false;
            Logger.INSTANCE.e(TAG, AppUtils.newBuilderWithText("auth 请求异常: ").append(e.getMessage()).toString());
            JSONObject metric = new JSONObject();
            MonitorUtils.putSafe(metric, "auth_error_time_cost", (System.currentTimeMillis() - currentTime));
            JSONObject category = new JSONObject();
            MonitorUtils.putSafe(category, "error_msg", AppUtils.newBuilderWithText("auth 请求异常: ").append(e.getMessage()).toString());
            MonitorUtils.putSafe(category, "error_code", 1);
            MonitorUtils.putSafe(category, "event_type", "requestAuth");
            BridgeMonitor.INSTANCE.monitorEvent(1, "requestAuth", metric, category);
        }
    }

    /**
     * Expects a body shaped like {"status":0,"data":{"packages":{key:"..."}}}. A non-zero status,
     * missing data or missing packages is logged, and the method returns without storing anything.
     * It throws only when the body is not a JSON object.
     */
    private void parseHttpResponseToAuthRule(String gResponseString, String key) throws JSONException {
        if (TextUtils.isEmpty(gResponseString)) {
            Logger.INSTANCE.e(TAG, "auth 请求成功，但是内容为空");
            return;
        }
        JSONObject gsonRoot = new JSONObject(gResponseString);
        String message = gsonRoot.optString("message");
        int status = gsonRoot.optInt("status");
        if (status != 0) {
            Logger.INSTANCE.e(TAG, "auth 请求成功，但是返回结果不 success，message = " + message + " status = " + status);
            return;
        }
        JSONObject data = gsonRoot.optJSONObject("data");
        if (data == null) {
            Logger.INSTANCE.e(TAG, "auth 请求成功，但是 data 为空");
            return;
        }
        JSONObject packages = data.optJSONObject("packages");
        if (packages == null) {
            Logger.INSTANCE.e(TAG, "auth 请求成功，但是 packages 为空");
            return;
        }
        // A missing key reads as an empty string, which is still stored and parsed.
        String accessKeyContent = packages.optString(key);
        // The raw rule string is stored before it is parsed into rules.
        JsBridgeAuthManager.getInstance().storeJsAuthRule(accessKeyContent);
        JsBridgeAuthManager.getInstance().parseAccessKeyContentToAuthRule(accessKeyContent);
    }

}
