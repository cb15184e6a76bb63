/*
 * Declares the Max ad SDK contract used by MaxAdSdkAdaptionDelegator: a status query, init with an
 * event listener, and loads that take a list of ad ids and a single timeout.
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

public interface IMaxAdSdkAdaption extends IService {
  AdInitStatus getSdkStatus();

  void init(Context context, Looper looper, AdEventListener adEventListener);

  void loadInterstitialAd(
    Activity activity,
    AdPosition adPosition,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  /**
   * Native loads take a Context, while the interstitial and reward loads require an Activity.
   */
  void loadNativeAd(
    Context context,
    AdPosition adPosition,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  void loadRewardAd(
    Activity activity,
    AdPosition adPosition,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> adLoadCallback
  );

  /**
   * The int lossPrice sits between the unit ids and the callback; the delegator passes its own int
   * into this slot unchanged.
   */
  void loadRewardAdForUg(
    Activity context,
    String adPosition,
    String adType,
    long timeOut,
    List<String> adUnitIds,
    int lossPrice,
    AdLoadCallback<?> callback
  );
}
