/*
 * Contract for opening feature screens from a Context. IMPL is resolved once from ServiceLocator
 * at interface initialization, and NsAaaexampleImpl checks it for null.
 */
package com.fenrivel.novel.component.impl.brickservice;

import android.content.Context;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

/**
 * 需要merge清单的功能
 */
public interface BsFeatureNeedMergeManifestService extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  BsFeatureNeedMergeManifestService IMPL = ServiceLocator.getService(
      BsFeatureNeedMergeManifestService.class);

  /**
   * Receives a context already null-checked by NsAaaexampleImpl.featureNeedMergeManifest.
   */
  void openActivity(Context context);

  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }
}
