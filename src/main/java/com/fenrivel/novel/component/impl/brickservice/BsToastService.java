/*
 * Toast contract implemented by LongToastService. IMPL is looked up once from ServiceLocator when
 * the interface is initialized, without a null check here.
 */
package com.fenrivel.novel.component.impl.brickservice;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface BsToastService extends IService {

  SingletonHolder Companion = SingletonHolder.INSTANCE;
  BsToastService IMPL = ServiceLocator.getService(BsToastService.class);

  void showToast();

  final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
  }
}
