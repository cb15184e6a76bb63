/*
 * Sets up sharing only in the main process. It subscribes to the device id stream so
 * ShareSdkStarter runs once an id is emitted, and errors from that stream are dropped by
 * ErrorIgnoringConsumer.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import app.device.id.DeviceIdManager;
import lib.support.core.utils.app.AppUtils;

public final class ShareInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        if (!AppUtils.isMainProcessByPid(application.getApplicationContext())) {
            /**
             * 只在主进程初始化分享功能。
             */
        } else {
            DeviceIdManager.getInstance().observeDeviceId().subscribe(new ShareSdkStarter<>(application), ErrorIgnoringConsumer.INSTANCE);
        }
    }
}
