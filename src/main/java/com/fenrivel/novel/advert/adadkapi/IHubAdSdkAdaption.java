/*
 * Declares the hub ad SDK contract used by HubAdSdkAdaptionDelegator: an enable switch, a status
 * query, init with an event listener, and reward, interstitial and native loads that take an
 * Activity and a list of ad unit ids.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.ad.core.AdInitStatus;
import app.ad.core.AdEventListener;
import app.ad.position.AdPosition;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

import app.ad.callback.AdLoadCallback;
import app.ad.sdk.api.core.config.AdRequest;
import app.ad.sdk.api.core.config.RewardAdRequest;

public interface IHubAdSdkAdaption extends IService {

  boolean isEnable();

  AdInitStatus getSdkStatus();

  void init(Context context, Looper looper, AdEventListener adEventListener);

  /**
   * This variant names the slot with position and adType strings rather than an AdPosition, and
   * adds a timeout.
   */
  void loadRewardAdForUg(
    Activity activity,
    String position,
    String adType,
    long timeOut,
    List<String> adUnitIds,
    int retryNum,
    RewardAdRequest rewardAdRequest,
    AdLoadCallback<?> adLoadCallback
  );

  void loadRewardAd(
    Activity activity,
    AdPosition adPosition,
    List<String> adUnitIds,
    int retryNum,
    RewardAdRequest rewardAdRequest,
    AdLoadCallback<?> adLoadCallback
  );

  /**
   * Interstitial and native loads carry two long timings, afAdSwitchTimeOutTime and then timeOut,
   * while reward loads carry retryNum instead.
   */
  void loadInterstitialAd(
    Activity activity,
    AdPosition adPosition,
    List<String> adUnitIds,
    long afAdSwitchTimeOutTime,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  void loadNativeAd(
    Activity activity,
    AdPosition adPosition,
    List<String> adUnitIds,
    long afAdSwitchTimeOutTime,
    long timeOut,
    AdRequest adRequest,
    AdLoadCallback<?> adLoadCallback
  );
}
