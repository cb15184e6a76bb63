/*
 * Handles the web bridge call for native ads by parsing the JSON params into a NativeAdContentBean
 * and routing it one of two ways. Spark pages, or calls with no WebView, go to UgAdDelegator with
 * the page's KitView. Pages on a ComponentActivity instead get the content posted to an
 * activity-scoped view model for the benefit page to observe. Failures are caught and logged, not
 * thrown back to the bridge.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import app.hybrid.bridge.host.util.AppUtils;
import app.image.LogUtils2;
import app.reward.NativeAdContentBean;
import app.hybrid.kit.core.view.KitView;
import app.sdk.monitor.UgStateProvider;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.Gson;
import com.fenrivel.baselib.utils.UnPeekLiveData;
import com.fenrivel.novel.advert.ugad.api.UgAdDelegator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

/**
 * Bridge module behind the "alvenixShowNativeAds" call. One shared instance serves every page.
 */
public final class AlveNixNativeAdModule {

    public static final AlveNixNativeAdModule instance = new AlveNixNativeAdModule();

    /**
     * ViewModelLazy keys this by class in the activity's ViewModelStore, so the bridge and any
     * benefit page in the same activity get the same instance and hence the same contentLiveData.
     */
    public static final class BridgeModuleToBenefitPageViewModel extends ViewModel {
        public final UnPeekLiveData<NativeAdContentBean> contentLiveData = new UnPeekLiveData<>();
    }

    @BridgeMethod(value = "alvenixShowNativeAds", sync = "ASYNC", privilege = "protected")
    public final void alvenixShowNativeAd(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");
        LogUtils2.debugLog("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd: content=" + content + " ");
        try {
            // The params are always valid JSON, so Gson maps fields by name and leaves absent keys
            // at their defaults; a value of the wrong type throws, and the catch below logs it.
            NativeAdContentBean nativeAdContentBean = new Gson().fromJson(content.toString(), NativeAdContentBean.class);
            Activity activity = bridgeContext.getActivity();
            // A Spark page, or one with no WebView, takes the KitView path; the return at the end
            // of this branch leaves the method, so the success callback at the bottom is not sent
            // from here.
            if (AppUtils.isSparkActivity(bridgeContext) || bridgeContext.getWebView() == null) {
                LogUtils2.debugLog("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd, isSpark");
                KitView kitView = AppUtils.getJsBridgeHelper(bridgeContext);
                if (activity != null && kitView != null) {
                    UgAdDelegator ugAdDelegator = UgAdDelegator.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(nativeAdContentBean, "contentObj");
                    ugAdDelegator.loadAdFromSpark(activity, kitView, nativeAdContentBean);
                } else {
                    LogUtils2.errorLog("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd, isSpark, activity/kitView is null");
                    UgStateProvider.INSTANCE.reportError("AlveNixNativeAdModule.alvenixShowNativeAd, isSpark, activity/kitView is null", "EnsureNotReachHere", null);
                }
                return;
            }
            // The view-model route needs a ComponentActivity, which supplies both the store and
            // the factory; a null activity also fails the instanceof check and only gets logged.
            if (activity != null && activity instanceof ComponentActivity) {
                LogUtils2.debugLog("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd: dispatchAction now ");
                ComponentActivity componentActivity = (ComponentActivity) activity;
                AlveNixNativeAdModule$DefaultViewModelFactoryProvider factoryProvider = new AlveNixNativeAdModule$DefaultViewModelFactoryProvider(componentActivity);
                // Hands the content to the benefit page through the activity-scoped view model
                BridgeModuleToBenefitPageViewModel bridgeModuleToBenefitPageViewModel = (BridgeModuleToBenefitPageViewModel) new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BridgeModuleToBenefitPageViewModel.class), new AlveNixNativeAdModule$ViewModelStoreProvider(componentActivity), factoryProvider).getValue();
                Intrinsics.checkNotNullExpressionValue(nativeAdContentBean, "contentObj");
                Objects.requireNonNull(bridgeModuleToBenefitPageViewModel);
                Intrinsics.checkNotNullParameter(nativeAdContentBean, "data");
                bridgeModuleToBenefitPageViewModel.contentLiveData.postValue(nativeAdContentBean);
            } else {
                LogUtils2.debugLog("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd: 32 ");
            }
        } catch (Throwable th) {
            // Catching Throwable keeps any failure from escaping to the bridge, and execution then
            // falls through to the success callback.
            LogUtils2.errorLogThrowable("UgAd-boxReward", "AlveNixNativeAdModule.alvenixShowNativeAd: ", th);
        }
        // Reached by the view-model path, the non-ComponentActivity path and the failure path
        // alike, so the page gets "success" whether or not the content was delivered.
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }
}
