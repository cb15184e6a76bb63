/*
 * Handles an asynchronous bridge request to preload reward ads. The request JSON is parsed into a
 * bean with Gson, validated, and passed to the shared ad delegator together with the current
 * activity and a BridgeEventDispatcher built on the bridge context. Rejected requests are reported
 * as abnormal-flow analytics events and answered with an error. All other paths, including a
 * missing activity or a caught exception, end with a success reply.
 */
package app.bridge.module;

import android.app.Activity;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.Gson;
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator;

import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.reward.PreloadRewardAdJsbBean;
import app.bridge.event.BridgeEventDispatcher;

import org.json.JSONObject;

public final class PreloadNativeAdModule {
    public static final PreloadNativeAdModule INSTANCE = new PreloadNativeAdModule();

    /**
     * Checks run in order: the ad id list first (err_code -2), then the task id (-3). Either
     * rejection sends an error result to the caller and returns.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "alvenixPreloadNativeRewardAds")
    public final void alvenixPreloadNativeAd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        LogUtils2.debugLog("UgAd-common_jsb", "AlvenixPreloadNativeRewardAdsModule.alvenixPreloadNativeAd: content=" + content + " ");
        try {
            PreloadRewardAdJsbBean preloadRewardAdJsbBean = new Gson().fromJson(content.toString(), PreloadRewardAdJsbBean.class);
            // The activity is read before validation and may be null. In that case a valid request
            // is skipped, yet still answered with success.
            Activity activity = bridgeContext.getActivity();
            // A null list and an empty list are treated alike, so a request with [] is rejected
            // just like one with no ad id list.
            if (preloadRewardAdJsbBean.getAdIdList() == null || preloadRewardAdJsbBean.getAdIdList().isEmpty()) {
                String errMsg = "ad id is empty preload:" + preloadRewardAdJsbBean;
                Params params = new Params();
                params.put("module_name", "UgAd-common_jsb");
                params.put("err_msg", errMsg);
                params.put("err_code", -2);
                ReportManager.onEvent("dev_commercialization_abnormal_flow", params);
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixPreloadNativeRewardAdsModule.alvenixPreloadNativeAd: adIdList is invalid ");
                // The error result returns at once, so the shared success reply at the end is not
                // also sent for this request.
                bridgeContext.callback(BridgeResult.Companion.createErrorResult(errMsg, null));
                return;
            }
            // This check runs only once the ad id list has passed, so a request failing both
            // checks is reported with -2 only.
            if (preloadRewardAdJsbBean.getTaskId() <= 0) {
                String errMsg = "task id is invalid preload: " + preloadRewardAdJsbBean;
                Params params = new Params();
                params.put("module_name", "UgAd-common_jsb");
                params.put("err_msg", errMsg);
                params.put("err_code", -3);
                ReportManager.onEvent("dev_commercialization_abnormal_flow", params);
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixPreloadNativeRewardAdsModule.alvenixPreloadNativeAd: 62 ");
                bridgeContext.callback(BridgeResult.Companion.createErrorResult(errMsg, null));
                return;
            }
            // With no activity the preload is skipped without any analytics report.
            if (activity != null) {
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixPreloadNativeRewardAdsModule.alvenixPreloadNativeAd: dispatchAction now ");
                UgAdDelegator ugAdDelegator = UgAdDelegator.INSTANCE;
                // The delegator gets the activity, the parsed bean and a dispatcher constructed
                // from this bridge context.
                ugAdDelegator.preloadRewardAdCommon(activity, preloadRewardAdJsbBean, new BridgeEventDispatcher(bridgeContext, null, 2));
            }
        } catch (Throwable throwable) {
            LogUtils2.errorLogThrowable("UgAd-common_jsb", "AlvenixPreloadNativeRewardAdsModule.alvenixPreloadNativeAd: ", throwable);
        }
        // Success here means the request was handed on, skipped for lack of an activity, or failed
        // with an exception. It does not mean an ad has loaded, since this reply follows the
        // delegator call directly.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
