/*
 * Sets up region handling at startup. The lazily created RegionAdjustHelper subscribes to the
 * message bus, in the main process only. RegionManager stores its current region, and a
 * RegionUploadTask is queued through PushUtils with a callback bound to that manager.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.content.Context;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.region.RegionManager;
import app.region.RegionUploadCallback;
import app.region3.RegionAdjustHelper;
import region.sdk.core.RegionUploadTask;
import push.util.PushUtils;

public final class RegionManagerInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The helper is obtained in every process, even though only the main process registers it
        // on the bus.
        RegionAdjustHelper helper = RegionAdjustHelper.instanceLazy.getValue();
        if (AppUtilsKt.isMainProcess(application)) {
            BusProvider.register(helper);
        }
        RegionManager instance = RegionManager.getInstance();
        // The region field is filled before the upload task is queued.
        instance.region = instance.getCurrentRegion();
        Context context = BaseApplication.getAppContext();
        RegionUploadCallback callback = new RegionUploadCallback(instance);
        PushUtils.executeTask(new RegionUploadTask(context, callback));
    }
}
