/*
 * Declares the ad operations the app reaches through a service lookup keyed by this interface.
 * UgAdDelegator implements it by forwarding each call to the implementation that is registered.
 * The operations cover loading, preloading and cancelling reward ads, native ads shown in a
 * KitView, Gamify setup and opening interactive tasks. Apart from hasCancelRewardAd, every method
 * returns void.
 */
package com.fenrivel.novel.advert.ugad.api;

import android.app.Activity;

import app.hybrid.kit.core.view.KitView;
import app.ad.core.AdEventListener;
import app.reward.CancelRewardAdJsbBean;
import app.reward.NativeAdContentBean;
import app.reward.PreloadRewardAdJsbBean;
import app.reward.RewardAdJsbBean;
import app.bridge.event.BridgeEventSource;
import app.bridge.listener.BridgeEventListener;

import com.bytedance.news.common.service.manager.IService;

public interface IUgAdApi extends IService {

    /**
     * 获取激励广告
     */
    void loadRewardAdCommon(Activity activity, RewardAdJsbBean contentBean, BridgeEventSource privilegeCallback);

    /**
     * 预加载激励广告
     */
    void preloadRewardAdCommon(Activity activity, PreloadRewardAdJsbBean contentBean, BridgeEventSource privilegeCallback);

    /**
     * 取消激励广告
     */
    void cancelRewardAd(CancelRewardAdJsbBean contentBean);

    /**
     * Through UgAdDelegator this reads false when no implementation is registered. Callers cannot
     * tell a missing service from a task with no recorded cancellation.
     */
    boolean hasCancelRewardAd(long taskId);

    void removeCancelRewardAd(long taskId);
    
    /**
     * 从Spark那边获取广告
     */
    void loadAdFromSpark(Activity activity, KitView kitView, NativeAdContentBean contentBean);

    /**
     * 去初始化Gamify
     */
    void initGamify(AdEventListener nativeAdContentBean);

    /**
     * 进入互动任务
     */
    void openInteractive(Activity activity, long taskId, String taskKey, String placementId, BridgeEventListener bridgeEventListener);
}
