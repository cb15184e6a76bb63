package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * Set-up of the file logger (com.ss.android.agilelogger.ALog). Its stand-in here writes to logcat
 * and needs none, so the task only marks the point that the graph waits for.
 */
public final class ALogInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
    }
}
