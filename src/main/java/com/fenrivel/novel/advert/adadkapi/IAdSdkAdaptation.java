/*
 * Declares the single-unit ad SDK contract that AdSdkAdaptationDelegator forwards to. It covers a
 * status query, init on a Looper, and interstitial, native and rewarded loads that each take one
 * ad unit id, a timeout and a callback.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.content.Context;
import android.os.Looper;

import app.ad.core.AdInitStatus;
import app.ad.position.AdPosition;

import com.bytedance.news.common.service.manager.IService;

import app.ad.callback.AdLoadCallback;
import app.ad.sdk.api.core.config.AdRequest;

public interface IAdSdkAdaptation extends IService {
  AdInitStatus getSdkStatus();

  void init(Context context, Looper looper);

  void loadInterstitialAd(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  void loadNativeAd(
    Context context,
    AdPosition position,
    String adUnitId,
    AdRequest adRequest,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  void loadRewardedAd(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  /**
   * Has the same parameters as loadRewardedAd, so the two differ only in what the implementation
   * does with them.
   */
  void loadRewardedAdUsingMsOverTime(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );
}
