/*
 * Registers an ActivityLifecycleObserver built around the ActivityTaskManager singleton on the
 * application; only activity lifecycle events after this call reach it.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.lifecycle.manager.ActivityLifecycleObserver;
import app.lifecycle.manager.ActivityTaskManager;

public final class QueueSubWinInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ActivityTaskManager manager = ActivityTaskManager.getInstance();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(manager));
    }
}
