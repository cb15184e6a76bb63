/*
 * Gives callers a fixed entry point to the single-unit ad SDK: each method looks up the current
 * IAdSdkAdaptation through ResourceUtils.getService and passes its arguments on unchanged. The
 * lookup runs on every call, so an implementation that becomes available after INSTANCE is created
 * is still used. When the lookup yields null, init and every load are skipped and getSdkStatus
 * reports UNKNOW. Load results reach the caller only through the callback, so with no
 * implementation that callback is never invoked.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.content.Context;
import android.os.Looper;

import app.gecko.resource.ResourceUtils;
import app.ad.core.AdInitStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ad.position.AdPosition;
import app.ad.callback.AdLoadCallback;
import app.ad.sdk.api.core.config.AdRequest;

public final class AdSdkAdaptationDelegator implements IAdSdkAdaptation {

  /**
   * Shared singleton; the private constructor sends callers through this field.
   */
  public static final AdSdkAdaptationDelegator INSTANCE = new AdSdkAdaptationDelegator();

  private AdSdkAdaptationDelegator() {}

  @Override
  public AdInitStatus getSdkStatus() {
    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
    AdInitStatus sdkStatus;
    if (service != null) {
      sdkStatus = service.getSdkStatus();
      // A null status from the implementation is handled like a missing implementation, so this
      // method never returns null.
      if (sdkStatus != null) return sdkStatus;
    }

    sdkStatus = AdInitStatus.UNKNOW;
    return sdkStatus;
  }

  @Override
  public void init(Context context, Looper looper) {
    // Only looper is checked; context may be null and is passed on as given.
    Intrinsics.checkNotNullParameter(looper, "looper");

    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
    if (service != null) {
      service.init(context, looper);
    }
  }

  @Override
  public void loadInterstitialAd(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // callback is not checked here, unlike in the rewarded and native loads, so a null callback
    // reaches the implementation.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");

    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
    if (service != null) {
      service.loadInterstitialAd(context, position, adUnitId, timeOut, callback);
    }
  }

  @Override
  public void loadRewardedAd(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // All four object arguments must be non-null, and the checks throw before the lookup, so a
    // rejected call never reaches the SDK.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
    Intrinsics.checkNotNullParameter(callback, "callback");

    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
    if (service != null) {
      service.loadRewardedAd(context, position, adUnitId, timeOut, callback);
    }
  }

  @Override
  public void loadRewardedAdUsingMsOverTime(
    Context context,
    AdPosition position,
    String adUnitId,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // Same checks and forwarding as loadRewardedAd; timeOut is handed over unchanged, and its
    // meaning is up to the implementation.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
    Intrinsics.checkNotNullParameter(callback, "callback");

    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(
      IAdSdkAdaptation.class
    ));
    if (service != null) {
      service.loadRewardedAdUsingMsOverTime(context, position, adUnitId, timeOut, callback);
    }
  }

  @Override
  public void loadNativeAd(
    Context context,
    AdPosition position,
    String adUnitId,
    AdRequest adRequest,
    long timeOut,
    AdLoadCallback<?> callback
  ) {
    // adRequest is also required here, and the order of the checks decides which parameter name
    // the thrown error reports when several are null.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(position, "position");
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
    Intrinsics.checkNotNullParameter(adRequest, "adRequest");
    Intrinsics.checkNotNullParameter(callback, "callback");

    IAdSdkAdaptation service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
    if (service != null) {
      service.loadNativeAd(context, position, adUnitId, adRequest, timeOut, callback);
    }
  }
}
