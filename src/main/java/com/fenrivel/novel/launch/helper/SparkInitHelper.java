/*
 * Starts the Spark hybrid container once per process. The constructor lists the bridge methods.
 * init builds a URL interceptor and a bridge runtime and hands both to SparkInitializer2 as its
 * web context. It then sets the navigator, runs the kit's init with the app channel and the debug
 * flag, and only then raises the initialized flag.
 */
package com.fenrivel.novel.launch.helper;

import android.app.Application;

import app.bridge.result.InterceptBackPressHandler;
import app.bridge.result.OpenPageMethod;
import app.debug.DebugFlags;
import app.hybrid.web.ExternalUrlWebViewClient;
import app.hybrid.xbridge.SparkInitializer2;
import app.lifecycle2.AppInfo;
import app.spark.bridge.BridgeRuntime;
import app.spark.bridge.UrlInterceptor;
import app.spark.bridge.WebRuntime;
import app.spark.navigator.SparkNavigator;
import app.startup.init.XBridgeConfigProvider;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.fenrivel.novel.hybrid.spark.i.ISparkInitHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Spark hybrid container's start, once a process: the web containers' URL interceptor and
 * bridge runtime, the navigator that opens spark pages, then the kit itself (SparkInitializer2).
 */
public final class SparkInitHelper implements ISparkInitHelper {

    /** The IDL bridge methods each container registers when it attaches. */
    public final List<Class<? extends IDLXBridgeMethod>> idlXbridges = new ArrayList<>();

    /**
     * The list is filled here, before init passes this helper to XBridgeConfigProvider.
     */
    public SparkInitHelper() {
        idlXbridges.add(OpenPageMethod.class);
        idlXbridges.add(InterceptBackPressHandler.class);
    }

    @Override
    public synchronized void init(Application application) {
        if (SparkInitializer2.initialized) {
            // The flag is raised only at the very end, so if the setup throws, the next call runs
            // it again.
            return;
        }
        // Both objects are created once and captured by the context below. Every getUrlInterceptor
        // or getBridgeRuntime call on it returns these same instances.
        final UrlInterceptor urlInterceptor = new ExternalUrlWebViewClient();
        final BridgeRuntime bridgeRuntime = new XBridgeConfigProvider(this);
        SparkInitializer2.INSTANCE.setSparkContext(new WebRuntime() {
            @Override
            public UrlInterceptor getUrlInterceptor() {
                return urlInterceptor;
            }

            @Override
            public BridgeRuntime getBridgeRuntime() {
                return bridgeRuntime;
            }
        });
        // The navigator is given the same bridge runtime that the web context hands out.
        SparkInitializer2.kitSettings = new SparkNavigator(bridgeRuntime);
        // DEBUG is read once, so the base-info config and the init call get the same value.
        boolean debug = DebugFlags.DEBUG;
        SparkInitializer2.INSTANCE.initDorveZa(application,
                SparkInitializer2.INSTANCE.createBaseInfoConfig(AppInfo.getInstance(application).channel, debug), debug);
        SparkInitializer2.appSettings = b.a.u.a.c.a;
        SparkInitializer2.initialized = true;
    }
}
