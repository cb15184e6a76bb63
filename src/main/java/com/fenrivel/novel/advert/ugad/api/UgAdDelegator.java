/*
 * Hands each IUgAdApi call to whatever ResourceUtils.getService returns for the IUgAdApi class, so
 * callers use the one INSTANCE. The lookup runs again on every call and the result is not cached.
 * When the lookup yields null, the void methods do nothing and hasCancelRewardAd returns false, so
 * the call is lost without an error.
 */
package com.fenrivel.novel.advert.ugad.api;

import android.app.Activity;

import app.hybrid.kit.core.view.KitView;
import app.gecko.resource.ResourceUtils;
import app.ad.core.AdEventListener;
import app.reward.CancelRewardAdJsbBean;
import app.reward.NativeAdContentBean;
import app.reward.PreloadRewardAdJsbBean;
import app.reward.RewardAdJsbBean;
import app.bridge.event.BridgeEventSource;
import app.bridge.listener.BridgeEventListener;

import kotlin.jvm.internal.Reflection;

/**
 * 将调用转发给IUgAdApi服务的实现
 */
public final class UgAdDelegator implements IUgAdApi {

    /**
     * The only instance, because the constructor is private; the class keeps no fields beyond this
     * one.
     */
    public static final UgAdDelegator INSTANCE = new UgAdDelegator();

    private UgAdDelegator() {

    }

    @Override
    public void loadRewardAdCommon(Activity activity, RewardAdJsbBean contentBean, BridgeEventSource privilegeCallback) {
        // getOrCreateKotlinClass supplies the Kotlin class key that getService takes. The cast
        // throws ClassCastException if the object registered under that key does not implement
        // IUgAdApi.
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            // Without a service the load is skipped, and privilegeCallback is never called from
            // here.
            api.loadRewardAdCommon(activity, contentBean, privilegeCallback);
        }
    }

    @Override
    public void preloadRewardAdCommon(Activity activity, PreloadRewardAdJsbBean contentBean, BridgeEventSource listener) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            api.preloadRewardAdCommon(activity, contentBean, listener);
        }
    }

    @Override
    public void cancelRewardAd(CancelRewardAdJsbBean contentBean) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            // A cancel made while no service exists is stored nowhere, so a later
            // hasCancelRewardAd for that task cannot see it.
            api.cancelRewardAd(contentBean);
        }
    }

    @Override
    public boolean hasCancelRewardAd(long taskId) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
           return    api.hasCancelRewardAd(taskId);
        }
        return false;
    }

    @Override
    public void removeCancelRewardAd(long taskId) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            api.removeCancelRewardAd(taskId);
        }
    }

    @Override
    public void loadAdFromSpark(Activity activity, KitView kitView, NativeAdContentBean contentBean) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            api.loadAdFromSpark(activity, kitView, contentBean);
        }
    }

    @Override
    public void initGamify(AdEventListener nativeAdContentBean) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            api.initGamify(nativeAdContentBean);
        }
    }

    @Override
    public void openInteractive(Activity activity, long taskId, String taskKey, String placementId, BridgeEventListener bridgeEventListener) {
        IUgAdApi api = (IUgAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUgAdApi.class));
        if (api != null) {
            // If the service is missing, bridgeEventListener receives nothing, so a caller waiting
            // on it for the outcome never gets one.
            api.openInteractive(activity, taskId, taskKey, placementId, bridgeEventListener);
        }
    }
}
