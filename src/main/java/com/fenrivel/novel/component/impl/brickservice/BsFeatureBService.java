/*
 * Contract for feature B's toast, implemented by BsFeatureBServiceImpl. IMPL is resolved once from
 * ServiceLocator at interface initialization. NsAaaexampleImpl.featureB checks it for null before
 * use.
 */
package com.fenrivel.novel.component.impl.brickservice;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface BsFeatureBService extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  BsFeatureBService IMPL = ServiceLocator.getService(BsFeatureBService.class);


  void showToast();

  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }
}
