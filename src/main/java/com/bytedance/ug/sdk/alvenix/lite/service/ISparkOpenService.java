/*
 * Service contract for setting up Spark with the Application; it is both an IService and a
 * BridgeMarker.
 */
package com.bytedance.ug.sdk.alvenix.lite.service;

import android.app.Application;

import app.alvenix.marker.BridgeMarker;

import com.bytedance.news.common.service.manager.IService;

public interface ISparkOpenService extends IService, BridgeMarker {

    void initSpark(Application application);
}
