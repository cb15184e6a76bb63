/*
 * Base for debug launch tasks: never essential, and named "Debug-" plus the subclass's simple
 * name, so a subclass LogTask reports "Debug-LogTask".
 */
package com.fenrivel.baselib.sync.basetask;

import app.launch.LaunchTask;
import app.util2.AppUtils;

public abstract class AbsDebugTask implements LaunchTask {
    @Override // app.launch.LaunchTask
    public boolean isEssential() {
        return false;
    }

    @Override // app.launch.LaunchTask
    public String getName() {
        return AppUtils.newBuilderWithText("Debug-").append(getClass().getSimpleName()).toString();
    }
}
