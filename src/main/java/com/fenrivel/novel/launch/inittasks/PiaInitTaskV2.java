/*
 * Initialises the web bridge through BridgeInitializer. isEnabled ties this task to the negation
 * of LaunchFlags.isDebug, the reverse of PiaInitTask, so for any flag value exactly one of the two
 * is enabled.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.launch.LaunchFlags;
import app.webview.bridge.BridgeInitializer;

public final class PiaInitTaskV2 extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        BridgeInitializer.initBridge(application);
    }

    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public Boolean isEnabled() {
        return Boolean.valueOf(!LaunchFlags.isDebug);
    }
}
