package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.praise2.ActivityLifecycleHandler;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * Registers the app-wide activity lifecycle hook (launch type, feed show, activity lists).
 */
public final class AppLifecycleInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this, application));
    }
}
