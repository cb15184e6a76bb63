/*
 * Ties ISparkOpenService to AlveNixSparkServiceImpl: collectService records the interface and
 * implementation class names as one map entry, and newInstance builds a new implementation on each
 * call.
 */
package com.bytedance.ug.sdk.alvenix.lite.service;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.bytedance.ug.sdk.alvenix.lite.spark.AlveNixSparkServiceImpl;

import java.util.Map;

public class ISparkOpenService__ServiceProxy implements IServiceProxy<ISparkOpenService> {
  @Override
  public void collectService(Map<String, String> ServiceStore) {
    ServiceStore.put("com.bytedance.ug.sdk.alvenix.lite.service.ISparkOpenService", "com.bytedance.ug.sdk.alvenix.lite.spark.AlveNixSparkServiceImpl");
  }

  @Override
  public ISparkOpenService newInstance() {
    return new AlveNixSparkServiceImpl();
  }
}
