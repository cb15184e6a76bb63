/*
 * Startup action that works only in the main process. It forces ModuleLoadListener's lazy instance
 * into existence and then does a one-time registration: it initializes the CareController delegate
 * if one is set, then reports features.
 */
package app.startup;

import android.app.Application;

import b.t.b.m.care.CareController;
import app.core.business.feature.FeatureRegistry;
import app.process.ProcessUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeferredInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final DeferredInitAction INSTANCE = new DeferredInitAction();

    public DeferredInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        if (ProcessUtils.isMainProcess(BaseApplication.getInstance())) {
            ModuleLoadListener.lazyInstance.getValue();
            // 只注册一次
            if (!ModuleLoadListener.registered) {
                ModuleLoadListener.registered = true;
                CareController careController = FeatureRegistry.delegate;
                if (careController != null) {
                    careController.init();
                }
                FeatureRegistry.INSTANCE.reportFeatures();
            }
        }

        return Unit.INSTANCE;
    }
}
