/*
 * Forwards Max ad SDK calls to the IMaxAdSdkAdaption implementation that ResourceUtils.getService
 * returns, and repeats the lookup on every call so no reference is held. Arguments pass through
 * unchanged after the non-null checks. When the lookup yields null, getSdkStatus reports UNKNOW,
 * and init and each load return quietly without calling the callback. A caller that waits on that
 * callback must therefore handle the case where it never comes.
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

public final class MaxAdSdkAdaptionDelegator implements IMaxAdSdkAdaption {

  /**
   * The only instance; the private constructor prevents others.
   */
  public static final MaxAdSdkAdaptionDelegator INSTANCE = new MaxAdSdkAdaptionDelegator();

  private MaxAdSdkAdaptionDelegator() {}

  @Override
  public AdInitStatus getSdkStatus() {
    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    AdInitStatus sdkStatus;
    if (service != null) {
      sdkStatus = service.getSdkStatus();
      // A null status maps to UNKNOW just like a missing implementation, so callers never receive
      // null.
      if (sdkStatus != null) return sdkStatus;
    }

    sdkStatus = AdInitStatus.UNKNOW;
    return sdkStatus;
  }

  @Override
  public void init(Context context, Looper looper, AdEventListener listener) {
    // Only looper must be non-null; context and listener are passed through as given, possibly
    // null.
    Intrinsics.checkNotNullParameter(looper, "looper");

    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    if (service != null) {
      service.init(context, looper, listener);
    }
  }

  @Override
  public void loadInterstitialAd(
    Activity context,
    AdPosition position,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // The checks throw before the lookup, so a null context, position or adIds fails even when no
    // implementation exists.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adIds, "adIds");

    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    if (service != null) {
      service.loadInterstitialAd(context, position, adIds, timeOut, callback);
    }
  }

  @Override
  public void loadRewardAdForUg(
    Activity context,
    String position,
    String adType,
    long timeOut,
    List<String> adUnitIds,
    int isCached,
    AdLoadCallback<?> callback
  ) {
    // isCached is passed as-is into the implementation's lossPrice slot; callback and timeOut are
    // not checked.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adType, "adType");
    Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");

    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    if (service != null) {
      service.loadRewardAdForUg(context, position, adType, timeOut, adUnitIds, isCached, callback);
    }
  }

  @Override
  public void loadRewardAd(
    Activity context,
    AdPosition position,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // adIds may be empty; the delegator does not look at its contents.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adIds, "adIds");

    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    if (service != null) {
      service.loadRewardAd(context, position, adIds, timeOut, callback);
    }
  }

  @Override
  public void loadNativeAd(
    Context context,
    AdPosition position,
    List<String> adIds,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // Native loads accept any Context, not only an Activity.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adIds, "adIds");

    IMaxAdSdkAdaption service = (IMaxAdSdkAdaption) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IMaxAdSdkAdaption.class));
    if (service != null) {
      service.loadNativeAd(context, position, adIds, timeOut, callback);
    }
  }
}
