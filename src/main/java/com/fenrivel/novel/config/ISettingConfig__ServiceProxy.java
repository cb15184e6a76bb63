/*
 * collectService maps ISettingConfig's class name to MyTopiaSettingConfig, and newInstance returns
 * a new MyTopiaSettingConfig on each call, with no caching here.
 */
package com.fenrivel.novel.config;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class ISettingConfig__ServiceProxy implements IServiceProxy<ISettingConfig> {
  public ISettingConfig__ServiceProxy() {
  }

  @Override
  public void collectService(Map<String, String> collector) {
    collector.put("com.fenrivel.novel.config.ISettingConfig", "com.fenrivel.novel.config.MyTopiaSettingConfig");
  }

  @Override
  public ISettingConfig newInstance() {
    return new MyTopiaSettingConfig();
  }
}
