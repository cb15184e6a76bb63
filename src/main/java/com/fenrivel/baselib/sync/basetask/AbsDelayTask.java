/*
 * Base for delayed launch tasks built on ProcessTask: never essential, and named "Delay-" plus the
 * simple class name.
 */
package com.fenrivel.baselib.sync.basetask;

import app.launch.LaunchTask;
import app.launch.LaunchTaskRunner;
import app.task.model.ProcessTask;
import app.util2.AppUtils;

import com.fenrivel.baselib.sync.AppContextDelegator;

public abstract class AbsDelayTask extends ProcessTask implements LaunchTask {
    @Override // app.launch.LaunchTask
    public boolean isEssential() {
        return false;
    }

    @Override // app.launch.LaunchTask
    public String getName() {
        return AppUtils.newBuilderWithText("Delay-").append(getClass().getSimpleName()).toString();
    }

    /**
     * Final, so every run of this task passes through LaunchTaskRunner with the application taken
     * from AppContextDelegator.
     */
    @Override
    public final void run() {
        LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.getApplication(), this);
    }
}
