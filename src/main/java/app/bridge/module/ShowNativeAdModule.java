/*
 * Loads a reward ad for a web page through the asynchronous "alvenixShowNativeRewardAds" call.
 * Arguments are parsed into RewardAdJsbBean and checked in order: ad id list, task id, then
 * activity. The first failing check ends the call with an error callback, and the first two checks
 * also report an abnormal-flow event with codes -2 and -3. When every check passes, UgAdDelegator
 * loads the ad and reports progress through a BridgeEventDispatcher that wraps the same context.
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
import app.bridge.event.BridgeEventDispatcher;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.reward.RewardAdJsbBean;

import java.util.Collection;

import org.json.JSONObject;

public final class ShowNativeAdModule {
    public static final ShowNativeAdModule instance = new ShowNativeAdModule();

    /**
     * Bad ad ids, a bad task id, a null activity or a caught exception end in an error
     * callback.
     */
    @BridgeMethod(value = "alvenixShowNativeRewardAds", privilege = "protected", sync = "ASYNC")
    public final void alvenixShowNativeAd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        LogUtils2.debugLog("UgAd-common_jsb", "AlvenixShowNativeRewardAdsModule.alvenixShowNativeAd: content=" + content + " ");
        try {
            RewardAdJsbBean contentObj = new Gson().fromJson(content.toString(), RewardAdJsbBean.class);
            // The activity is fetched before validation but checked only after both id checks, so
            // a bad payload is reported even when there is no activity.
            Activity act = bridgeContext.getActivity();
            Collection it = contentObj.getAdIdList();
            // A null or empty ad id list fails first, and the bean's text is appended to the
            // message so the report shows what was received.
            if (it == null || it.isEmpty()) {
                String errMsg = "ad id is empty " + contentObj;
                Params params = new Params();
                params.put("module_name", "UgAd-common_jsb");
                params.put("err_msg", errMsg);
                params.put("err_code", -2);
                ReportManager.report("dev_commercialization_abnormal_flow", params);
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixShowNativeRewardAdsModule.alvenixShowNativeAd: adIdList is invalid ");
                bridgeContext.callback(BridgeResult.Companion.createErrorResult(errMsg, null));
                return;
            }
            // Any task id of zero or below is rejected; for example, a task id left at its default
            // of 0 fails here.
            if (contentObj.getTaskId() <= 0L) {
                String errMsg = "task id is invalid " + contentObj;
                Params params = new Params();
                params.put("module_name", "UgAd-common_jsb");
                params.put("err_msg", errMsg);
                params.put("err_code", -3);
                ReportManager.report("dev_commercialization_abnormal_flow", params);
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixShowNativeRewardAdsModule.alvenixShowNativeAd: 62 ");
                bridgeContext.callback(BridgeResult.Companion.createErrorResult(errMsg, null));
                return;
            }
            if (act != null) {
                LogUtils2.debugLog("UgAd-common_jsb", "AlvenixShowNativeRewardAdsModule.alvenixShowNativeAd: dispatchAction now ");
                UgAdDelegator.INSTANCE.loadRewardAdCommon(act, contentObj, new BridgeEventDispatcher(bridgeContext, null, 2));
                // A non-null value from the reporting helper makes the method return without the
                // final success callback; with null, the success callback follows the started
                // load.
                if (AppUtils.reportJsbridgeCall(bridgeContext) != null) {
                    return;
                }
            } else {
                // With no activity no ad is loaded, and the call ends in an error callback.
                bridgeContext.callback(BridgeResult.Companion.createErrorResult("activity is null", null));
                return;
            }
        } catch (Throwable e3) {
            // Failures in parsing or loading are logged and the caller receives an error.
            LogUtils2.errorLogThrowable("UgAd-common_jsb", "AlvenixShowNativeRewardAdsModule.alvenixShowNativeAd: ", e3);
            bridgeContext.callback(BridgeResult.Companion.createErrorResult(String.valueOf(e3), null));
            return;
        }

        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
