/*
 * collectService registers MyTopiaDistributionConfig by class name as the implementation for
 * IDistributionFlavorConfig, and newInstance builds a fresh MyTopiaDistributionConfig on each
 * call.
 */
package com.fenrivel.novel.config;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IDistributionFlavorConfig__ServiceProxy implements IServiceProxy<IDistributionFlavorConfig> {
  public IDistributionFlavorConfig__ServiceProxy() {
  }

  @Override
  public void collectService(Map<String, String> collector) {
    collector.put("com.fenrivel.novel.config.IDistributionFlavorConfig", "com.fenrivel.novel.config.MyTopiaDistributionConfig");
  }

  @Override
  public IDistributionFlavorConfig newInstance() {
    return new MyTopiaDistributionConfig();
  }
}
