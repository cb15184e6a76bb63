/*
 * Implements ISparkOpenService by creating an AlveNixSparkPlugin handler and registering it in
 * SparkManager's static handler collections, chosen by the handler's name.
 */
package com.bytedance.ug.sdk.alvenix.lite.spark;

import android.app.Application;

import lib.sdk.spark.core.SparkManager;
import lib.sdk.spark.core.handler.SparkHandler;
import app.alvenix.spark.AlveNixSparkPlugin;

import com.bytedance.ug.sdk.alvenix.lite.service.ISparkOpenService;

import kotlin.jvm.internal.Intrinsics;

public final class AlveNixSparkServiceImpl implements ISparkOpenService {

    @Override
    public void initSpark(Application application) {
        // Throws on a null application; beyond this check the application is not used.
        Intrinsics.checkNotNullParameter(application, "application");
        SparkManager.Companion companion = SparkManager.Companion;
        // A new plugin is built on every call, so calling initSpark twice with a handler named
        // "default" adds two entries to the default list.
        SparkHandler handler = new AlveNixSparkPlugin();
        // "default" handlers are kept in a list, all others are keyed by their name
        if (Intrinsics.areEqual(handler.getName(), "default")) {
            SparkManager.defaultHandlers.add(handler);
        } else {
            SparkManager.namedHandlers.put(handler.getName(), handler);
        }
    }
}
