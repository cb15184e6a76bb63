/*
 * Startup task that looks up the IAlveNixLiteService implementation through ServiceLocator and
 * hands it the Application to initialise; isEssential reports false.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import app.widget.scheme.ServiceLocator;

public class AlveNixLiteInitializer extends AbsInitTask {
    public AlveNixLiteInitializer() {
    }

    @Override
    public void init2(@NonNull Application application) {
        // The locator must return an implementation here, because its result is dereferenced with
        // no null check.
        ServiceLocator.getService(IAlveNixLiteService.class).init(application);
    }

    @Override
    public boolean isEssential() {
        return false;
    }
}
