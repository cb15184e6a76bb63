/*
 * Routes hub ad SDK calls to the IHubAdSdkAdaption implementation returned by
 * ResourceUtils.getService, fetching it again on each call. Unlike the single-unit delegator, the
 * loads take an Activity and a list of ad unit ids, and init also takes an AdEventListener. With
 * no implementation, isEnable reports false, getSdkStatus reports UNKNOW, and init and every load
 * return without calling the callback. Nothing is stored between calls, so this class needs no
 * particular call order; any requirement that init run first belongs to the implementation.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.gecko.resource.ResourceUtils;
import app.ad.core.AdInitStatus;
import app.ad.core.AdEventListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ad.position.AdPosition;
import app.ad.callback.AdLoadCallback;
import app.ad.sdk.api.core.config.AdRequest;
import app.ad.sdk.api.core.config.RewardAdRequest;

public final class HubAdSdkAdaptionDelegator implements IHubAdSdkAdaption {

  public static final HubAdSdkAdaptionDelegator INSTANCE = new HubAdSdkAdaptionDelegator();

  private HubAdSdkAdaptionDelegator() {}

  @Override
  public boolean isEnable() {
    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    // A missing implementation counts as disabled, so callers that gate on isEnable skip the hub
    // path entirely.
    return service != null ? service.isEnable() : false;
  }

  @Override
  public AdInitStatus getSdkStatus() {
    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    AdInitStatus sdkStatus;
    if (service != null) {
      sdkStatus = service.getSdkStatus();
      // A null status falls through to UNKNOW, so the result is never null.
      if (sdkStatus != null) return sdkStatus;
    }

    sdkStatus = AdInitStatus.UNKNOW;
    return sdkStatus;
  }

  @Override
  public void init(Context context, Looper looper, AdEventListener listener) {
    // context and listener may be null; only looper is checked.
    Intrinsics.checkNotNullParameter(looper, "looper");

    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    if (service != null) {
      service.init(context, looper, listener);
    }
  }

  @Override
  public void loadRewardAdForUg(
    Activity context,
    String position,
    String adType,
    long timeOut,
    List<String> adUnitIds,
    int retryNum,
    RewardAdRequest request,
    AdLoadCallback<?> callback
  ) {
    // position and adType are plain strings here rather than an AdPosition; retryNum and callback
    // are passed on without checks.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adType, "adType");
    Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
    Intrinsics.checkNotNullParameter(request, "request");

    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    if (service != null) {
      service.loadRewardAdForUg(context, position, adType, timeOut, adUnitIds, retryNum, request, callback);
    }
  }

  @Override
  public void loadRewardAd(
    Activity context,
    AdPosition position,
    List<String> adUnitIds,
    int retryNum,
    RewardAdRequest request,
    AdLoadCallback<?> callback
  ) {
    // adUnitIds must be non-null but may be empty; what an empty list or a given retryNum means is
    // left to the implementation.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
    Intrinsics.checkNotNullParameter(request, "request");

    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    if (service != null) {
      service.loadRewardAd(context, position, adUnitIds, retryNum, request, callback);
    }
  }

  @Override
  public void loadInterstitialAd(
    Activity context,
    AdPosition position,
    List<String> adUnitIds,
    long afAdSwitchTimeOutTime,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // afAdSwitchTimeOutTime and timeOut are forwarded in that order; both are long, so swapping
    // them at a call site still compiles.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");

    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    if (service != null) {
      service.loadInterstitialAd(context, position, adUnitIds, afAdSwitchTimeOutTime, timeOut, callback);
    }
  }

  @Override
  public void loadNativeAd(
    Activity context,
    AdPosition position,
    List<String> adUnitIds,
    long afAdSwitchTimeOutTime,
    long timeOut,
    AdRequest request,
    AdLoadCallback<?> callback
  ) {
    // request is required for native loads, while callback is not checked.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
    Intrinsics.checkNotNullParameter(request, "request");

    IHubAdSdkAdaption service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IHubAdSdkAdaption.class));
    if (service != null) {
      service.loadNativeAd(context, position, adUnitIds, afAdSwitchTimeOutTime, timeOut, request, callback);
    }
  }
}
