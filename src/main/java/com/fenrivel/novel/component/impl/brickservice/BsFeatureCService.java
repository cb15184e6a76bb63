/*
 * Contract for feature C's request. IMPL is resolved once from ServiceLocator at interface
 * initialization, with no null check here. NsAaaexampleImpl.featureC tests it for null before
 * calling request.
 */
package com.fenrivel.novel.component.impl.brickservice;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface BsFeatureCService extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  BsFeatureCService IMPL = ServiceLocator.getService(BsFeatureCService.class);


  void request();

  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }
}
