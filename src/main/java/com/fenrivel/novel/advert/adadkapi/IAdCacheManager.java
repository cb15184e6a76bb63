/*
 * Declares the reader-ad cache contract: clearing the reader cache and asking whether an
 * interstitial or native ad is cached for a position.
 */
package com.fenrivel.novel.advert.adadkapi;

import app.ad.position.AdPosition;

import com.bytedance.news.common.service.manager.IService;

public interface IAdCacheManager extends IService {
  void clearReaderAdCache();

  boolean hasInterstitialCache(AdPosition adPosition);

  boolean hasNativeCache(AdPosition adPosition);
}
