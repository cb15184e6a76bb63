package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * Makes the installed feature splits' code and resources available to the application.
 */
public final class AabSplitInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        SplitCompat.install(application);
    }
}
