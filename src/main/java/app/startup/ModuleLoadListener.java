/*
 * Module listener that hooks itself into the feature registry. Constructing it hands it to
 * FeatureRegistry's delegate controller when one exists, and each module start then triggers a
 * feature report. The shared instance is created lazily under synchronization, so through that
 * holder the constructor's registration runs once.
 */
package app.startup;

import app.core.business.feature.FeatureRegistry;
import b.t.b.m.care.CareController;
import b.t.b.m.care.module.CareModule;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleLoadListener extends CareModule {
    public static volatile boolean registered;

    public static final ModuleLoadListener Companion = null;
    /**
     * SYNCHRONIZED mode means concurrent first reads still build only one instance.
     */
    public static final Lazy<ModuleLoadListener> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public static final Lazy<ModuleLoadListener> lazyInstance = instance;

    public ModuleLoadListener() {
        super(null, 1);
        FeatureRegistry featureRegistry = FeatureRegistry.instance;
        Intrinsics.checkNotNullParameter(this, "listener");
        CareController delegate = FeatureRegistry.delegate;
        // Without a delegate, the instance is created but not registered.
        if (delegate != null) {
            delegate.setModule(this);
        }
    }

    @Override // b.t.b.m.care.module.CareModule
    public void onModuleError(String str, Throwable th) {
        // Errors are only null-checked; nothing is reported.
        Intrinsics.checkNotNullParameter(str, "moduleName");
    }

    @Override // b.t.b.m.care.module.CareModule
    public void onModuleStart(String str) {
        Intrinsics.checkNotNullParameter(str, "moduleName");
        FeatureRegistry.instance.reportFeatures();
    }
}
