/*
 * Ties ISparkBridgeService to AlveNixSparkBridgeServiceImpl: collectService stores the interface
 * and implementation class names as one map entry, and newInstance returns a fresh
 * AlveNixSparkBridgeServiceImpl each time.
 */
package com.bytedance.ug.sdk.alvenix.lite.spark.api.service;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.bytedance.ug.sdk.alvenix.lite.spark.bridge.AlveNixSparkBridgeServiceImpl;

import java.util.Map;

public class ISparkBridgeService__ServiceProxy implements IServiceProxy<ISparkBridgeService> {
  @Override
  public void collectService(Map<String, String> ServiceStore) {
    ServiceStore.put("com.bytedance.ug.sdk.alvenix.lite.spark.api.service.ISparkBridgeService", "com.bytedance.ug.sdk.alvenix.lite.spark.bridge.AlveNixSparkBridgeServiceImpl");
  }

  @Override
  public ISparkBridgeService newInstance() {
    return new AlveNixSparkBridgeServiceImpl();
  }
}
