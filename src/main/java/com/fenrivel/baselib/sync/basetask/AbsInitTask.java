/*
 * Base for init launch tasks built on ThreadTask: never essential, and run by handing itself to
 * LaunchTaskRunner with the application from AppContextDelegator.
 */
package com.fenrivel.baselib.sync.basetask;

import app.launch.LaunchTask;
import app.launch.LaunchTaskRunner;
import app.task.model.ThreadTask;

import com.fenrivel.baselib.sync.AppContextDelegator;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsInitTask extends ThreadTask implements LaunchTask {
    @Override // app.launch.LaunchTask
    public boolean isEssential() {
        return false;
    }

    @Override // app.launch.LaunchTask
    public String getName() {
        // Unlike the sibling base tasks, no prefix is added here. An anonymous subclass gets an
        // empty simple name, which still passes the null check.
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        return simpleName;
    }

    @Override
    public final void run() {
        LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.getApplication(), this);
    }
}
