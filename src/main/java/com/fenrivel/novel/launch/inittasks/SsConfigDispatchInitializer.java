/*
 * Registers SsConfigInitializer2 as a device id callback, but only in the main process and only
 * once SettingsRefreshTask.initialized is set, which SsConfigInitializer does at its end. In any
 * other case it logs an error and registers nothing, so this task has to run after that one.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import app.device.id.DeviceIdManager;
import lib.app.base.log.LogUtils;
import app.settings.ssconfig.SettingsRefreshTask;
import app.settings.ssconfig.SsConfigInitializer2;

public final class SsConfigDispatchInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        if (!AppUtilsKt.isMainProcess(application)) {
            LogUtils.errorWithTag(LogUtils.TAG, "SsConfig initializer is not in main process ", new Object[0]);
        } else if (!SettingsRefreshTask.initialized) {
            LogUtils.errorWithTag(LogUtils.TAG, "SsConfig has not been initialized ", new Object[0]);
        } else {
            DeviceIdManager.getInstance().addCallback(new SsConfigInitializer2());
        }
    }
}
