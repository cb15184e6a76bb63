package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.core.business.feature.FeatureRegistry;
import app.splitinstall.FeatureInstallManager;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * Hands FeatureRegistry the manager that installs the app's on-demand feature modules.
 */
public final class AabDeliveryManagerInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        FeatureRegistry.delegate = new FeatureInstallManager(application);
    }
}
