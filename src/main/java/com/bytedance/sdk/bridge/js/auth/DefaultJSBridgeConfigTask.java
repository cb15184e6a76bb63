/*
 * Fetches the JS bridge permission config over the network with the caller's params, turns the
 * JSON reply into a JSConfigItem holding call, info and event string lists, and passes it (or
 * null) to the result handler. requestConfig only enqueues the call and returns, and the handler
 * is invoked later from the Retrofit callback. isApiSuccess decides whether the body is parsed at
 * all, and extractStringList fills each of the item's lists. Each outcome reports to BridgeMonitor
 * the elapsed time since the request was set up.
 */
package com.bytedance.sdk.bridge.js.auth;

import app.monitor.util.MonitorUtils;
import app.net.service.ApiServiceCache;
import app.util2.AppUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.sdk.bridge.Logger;
import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask;
import com.bytedance.sdk.bridge.js.util.StringUtil;
import com.bytedance.sdk.bridge.monitor.BridgeMonitor;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultJSBridgeConfigTask extends JSBridgeConfigTask {

    private static final String TAG = DefaultJSBridgeConfigTask.class.getSimpleName();

    private static final String KEY_MESSAGE = "message";

    private static final String KEY_SUCCESS = "success";

    @Override
    public void requestConfig(Map<String, String> params,
                              final BridgeConfigTask.ConfigResultHandler<String, JSConfigItem> configResultHandler) {
        // Captured once and read by all three reporting paths, so each time cost runs from request
        // setup to the moment that outcome is reached.
        final long currentTime = System.currentTimeMillis();
        try {
            ApiServiceCache.getService("https://config.host.example", ConfigRequestApi.class)
                    .getConfig(params)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable e) {
                            // A transport failure gives the handler null, the same signal as an
                            // empty or rejected response, so callers need only one "no config"
                            // case.
                            configResultHandler.doResult(null);
                            JSONObject metric = new JSONObject();
                            MonitorUtils.putSafe(metric, "config_failure_time_cost",
                                    (System.currentTimeMillis() - currentTime));
                            JSONObject category = new JSONObject();
                            MonitorUtils.putSafe(category, "error_msg", AppUtils.newBuilderWithText("config_failure: ").append(e.getMessage()).toString());
                            MonitorUtils.putSafe(category, "error_code", 2);
                            MonitorUtils.putSafe(category, "event_type", "requestConfig");
                            BridgeMonitor.INSTANCE.monitorEvent(2, "requestConfig", metric, category);
                        }

                        @Override
                        public void onResponse(Call<String> call, SsResponse<String> response) {
                            String gResponseString = response.body();
                            // An empty body, a JSONException, a message other than "success" or a
                            // missing "data" object all fall through to the shared null-result
                            // path below.
                            if (!StringUtil.isEmpty(gResponseString)) {
                                try {
                                    JSONObject gsonRoot = new JSONObject(gResponseString);
                                    if (isApiSuccess(gsonRoot)) {
                                        JSONObject gsonData = gsonRoot.optJSONObject("data");
                                        if (gsonData != null) {
                                            JSConfigItem jsConfigItem = new JSConfigItem();
                                            // extractStringList ignores a missing array, so that
                                            // list keeps whatever JSConfigItem starts it with, and
                                            // the other keys are still read.
                                            extractStringList(gsonData.optJSONArray("call"), jsConfigItem.callList);
                                            extractStringList(gsonData.optJSONArray("info"), jsConfigItem.infoList);
                                            extractStringList(gsonData.optJSONArray("event"), jsConfigItem.eventList);
                                            configResultHandler.doResult(jsConfigItem);
                                            JSONObject metric = new JSONObject();
                                            MonitorUtils.putSafe(metric, "config_success_time_cost",
                                                    (System.currentTimeMillis() - currentTime));
                                            JSONObject category = new JSONObject();
                                            MonitorUtils.putSafe(category, "error_msg", "config success");
                                            BridgeMonitor.INSTANCE.monitorEvent(0, "requestConfig", metric, category);
                                            // Without this return the code would fall through to
                                            // the null path and call the handler a second time for
                                            // the same response.
                                            return;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reached by every response that did not yield an item, including a
                            // caught JSONException, so the handler is called exactly once per
                            // response.
                            configResultHandler.doResult(null);
                            JSONObject metric = new JSONObject();
                            MonitorUtils.putSafe(metric, "config_failure_time_cost",
                                    (System.currentTimeMillis() - currentTime));
                            JSONObject category = new JSONObject();
                            MonitorUtils.putSafe(category, "error_msg", "config success empty");
                            BridgeMonitor.INSTANCE.monitorEvent(3, "requestConfig", metric, category);
                        }
                    });
        } catch (Throwable e) {
            Logger.INSTANCE.e(TAG, AppUtils.newBuilderWithText("config请求异常: ").append(e.getMessage()).toString());
            JSONObject metric = new JSONObject();
            MonitorUtils.putSafe(metric, "config_error_time_cost",
                    (System.currentTimeMillis() - currentTime));
            JSONObject category = new JSONObject();
            MonitorUtils.putSafe(category, "error_msg", AppUtils.newBuilderWithText("config请求异常: ").append(e.getMessage()).toString());
            MonitorUtils.putSafe(category, "error_code", 1);
            MonitorUtils.putSafe(category, "event_type", "requestConfig");
            BridgeMonitor.INSTANCE.monitorEvent(1, "requestConfig", metric, category);
        }
    }

    /**
     * Appends each non-empty element in array order and keeps duplicates; for example, ["a", "",
     * "a"] adds "a" twice. Nothing is added if either argument is null.
     */
    private static void extractStringList(JSONArray jsonArray, List<String> strings) {
        if (jsonArray != null && strings != null) {
            for (int i = 0, M = jsonArray.length(); i < M; i++) {
                String item = jsonArray.optString(i);
                if (!MonitorUtils.isEmptyString(item)) {
                    strings.add(item);
                }
            }
        }
    }

    /**
     * Success is judged only by the body's "message" field equalling "success", not by HTTP
     * status; a missing field reads as "", which gives false.
     */
    private static boolean isApiSuccess(JSONObject root)
            throws JSONException {
        return root != null && KEY_SUCCESS.equals(root.optString(KEY_MESSAGE));
    }

}
