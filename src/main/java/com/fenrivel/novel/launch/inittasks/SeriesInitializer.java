/*
 * Launch task that looks up the ISeries service through ServiceLocator and passes the application
 * to its init method.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.series.ISeries;

import app.widget.scheme.ServiceLocator;

public final class SeriesInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        ServiceLocator.getService(ISeries.class).init(application);
    }
}
