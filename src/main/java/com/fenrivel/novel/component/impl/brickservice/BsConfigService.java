/*
 * Declares the config flag contract. IMPL is fetched from ServiceLocator once, at interface
 * initialization, and is not null-checked here. Callers such as NsAaaexampleImpl test it for null.
 */
package com.fenrivel.novel.component.impl.brickservice;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

/**
 * brickservice配置 service
 */
public interface BsConfigService extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  BsConfigService IMPL = ServiceLocator.getService(BsConfigService.class);


  boolean isXXX();

  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }
}
