/*
 * Exposes a bridge call that parses a cancel request from the page into a bean with Gson and hands
 * it to the shared ad delegator to cancel a reward ad. A task id that is not positive is reported
 * as an abnormal-flow analytics event instead of being forwarded. The caller gets a success result
 * on every path: forwarded, rejected or thrown.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.Gson;
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator;

import app.common.core.ext.util.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.reward.CancelRewardAdJsbBean;

import org.json.JSONObject;

public final class CancelNativeRewardAdsModule {
    /**
     * Single shared instance. The method keeps no state of its own, so one instance serves every
     * call.
     */
    public static final CancelNativeRewardAdsModule INSTANCE = new CancelNativeRewardAdsModule();

    /**
     * Replies success after a cancel, or after any caught failure. The invalid task id branch
     * replies success and returns early.
     */
    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "alvenixCancelNativeRewardAds")
    public final void alvenixCancelNativeAd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String moduleName = "UgAd-common_jsb";
        LogUtils2.debugLog(moduleName, "AlvenixCancelNativeRewardAdsModule.alvenixCancelNativeAd: content=" + content + " ");
        try {
            // Gson maps the request's JSON keys onto the bean. A null content throws here and
            // lands in the catch, which still leads to the success reply at the end.
            CancelRewardAdJsbBean cancelRewardAdJsbBean = new Gson().fromJson(content.toString(), CancelRewardAdJsbBean.class);
            bridgeContext.getActivity();
            AppUtils.getJsBridgeHelper(bridgeContext);
            bridgeContext.getWebView();
            // Zero and negative ids, such as -1, are rejected with err_code -3. The preload module
            // uses the same code for its own task id check.
            if (cancelRewardAdJsbBean.getTaskId() <= 0) {
                String errMsg = "task id is invalid " + cancelRewardAdJsbBean;
                Params params = new Params();
                params.put("module_name", moduleName);
                params.put("err_msg", errMsg);
                params.put("err_code", -3);
                ReportManager.onEvent("dev_commercialization_abnormal_flow", params);
                LogUtils2.debugLog(moduleName, "AlvenixCancelNativeRewardAdsModule.alvenixCancelNativeAd: 62 ");
                bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
                return;
            }
            UgAdDelegator ugAdDelegator = UgAdDelegator.INSTANCE;
            // Reached only for a positive task id. The delegator receives the parsed bean as it
            // is.
            ugAdDelegator.cancelRewardAd(cancelRewardAdJsbBean);
        } catch (Throwable throwable) {
            LogUtils2.errorLogThrowable("UgAd-common_jsb", "AlvenixCancelNativeRewardAdsModule.alvenixCancelNativeAd: ", throwable);
        }
        // This reply is shared by the forwarded and the failed paths. The early return above keeps
        // the rejected path from replying twice.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
