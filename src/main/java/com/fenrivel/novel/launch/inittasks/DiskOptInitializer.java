/*
 * Init task that starts the disk-clearing manager, and only when the launch experiment enables
 * disk optimisation.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import androidx.annotation.NonNull;

import disk.clear.DiskClearManager;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

public class DiskOptInitializer extends AbsInitTask {

    @Override
    public void init2(@NonNull Application application) {
        DiskClearManager.instance.init();
    }

    @Override
    public Boolean isEnabled() {
        return LaunchExperimentHelper.Companion.getInstance().isDiskOptEnabled();
    }

    /**
     * Returns false, so this task is not flagged as essential.
     */
    @Override
    public boolean isEssential() {
        return false;
    }
}
