/*
 * Ties IPendantService to PendantServiceImpl: collectService stores the two class names as one map
 * entry, and newInstance returns a new PendantServiceImpl on each call.
 */
package com.bytedance.ug.sdk.novel.base.service;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.bytedance.ug.sdk.novel.pendant.PendantServiceImpl;

import java.util.Map;

public class IPendantService__ServiceProxy implements IServiceProxy<IPendantService> {
  @Override
  public void collectService(Map<String, String> ServiceStore) {
    ServiceStore.put("com.bytedance.ug.sdk.novel.base.service.IPendantService", "com.bytedance.ug.sdk.novel.pendant.PendantServiceImpl");
  }

  @Override
  public IPendantService newInstance() {
    return new PendantServiceImpl();
  }
}
