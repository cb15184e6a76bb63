/*
 * Launch task that gives the splash ad delegator a new SplashAdShareTools object as its share
 * tools.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator;

public final class SplashAdInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        SplashAdDelegator.INSTANCE.injectShareTools(new SplashAdShareTools());
    }
}
