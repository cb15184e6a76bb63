/*
 * Service contract that returns a list of bridge method classes, each a subtype of
 * BridgeAccessType.
 */
package com.bytedance.ug.sdk.alvenix.lite.spark.api.service;

import app.sdk.xbridge.core.BridgeAccessType;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

public interface ISparkBridgeService extends IService {
    List<Class<? extends BridgeAccessType>> getXBridgeMethods();
}
