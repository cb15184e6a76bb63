/*
 * Forwards reader-ad cache calls to whatever IAdCacheManager implementation
 * ResourceUtils.getService returns, and looks it up again on every call instead of keeping a
 * reference. When the lookup yields null, clearing does nothing and both cache checks report
 * false, so callers can use INSTANCE without first checking that an implementation exists.
 */
package com.fenrivel.novel.advert.adadkapi;

import app.gecko.resource.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ad.position.AdPosition;

public final class AdCacheManagerDelegator implements IAdCacheManager {

  /**
   * Shared single instance; the private constructor keeps callers on this field.
   */
  public static final AdCacheManagerDelegator INSTANCE = new AdCacheManagerDelegator();

  private AdCacheManagerDelegator() {}

  @Override
  public void clearReaderAdCache() {
    IAdCacheManager service = (IAdCacheManager) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
    if (service != null) {
      service.clearReaderAdCache();
    }
  }

  @Override
  public boolean hasInterstitialCache(AdPosition position) {
    Intrinsics.checkNotNullParameter(position, "position");

    IAdCacheManager service = (IAdCacheManager) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
    if (service != null) {
      return service.hasInterstitialCache(position);
    }

    return false;
  }

  @Override
  public boolean hasNativeCache(AdPosition position) {
    Intrinsics.checkNotNullParameter(position, "position");

    IAdCacheManager service = (IAdCacheManager) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
    if (service != null) {
      return service.hasNativeCache(position);
    }

    return false;
  }
}
