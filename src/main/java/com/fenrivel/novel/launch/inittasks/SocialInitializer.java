/*
 * Launch task that fetches the ISocial service from ServiceLocator and calls its init, which takes
 * no arguments.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.social.ISocial;

import app.widget.scheme.ServiceLocator;

public final class SocialInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        ServiceLocator.getService(ISocial.class).init();
    }
}
