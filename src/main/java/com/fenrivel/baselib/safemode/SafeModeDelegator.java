/*
 * Singleton that forwards every ISafeMode call to the implementation found through
 * ResourceUtils.getService, adding only a null check on the callback.
 */
package com.fenrivel.baselib.safemode;

import app.gecko.resource.ResourceUtils;
import app.safemode.FileEntry;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SafeModeDelegator implements ISafeMode {
    private final ISafeMode $$delegate_0;
    public static final SafeModeDelegator INSTANCE = new SafeModeDelegator();

    private SafeModeDelegator() {
        // The lookup runs once, when INSTANCE is created on first use of the class. If it yields
        // null, checkNotNull throws and class initialization fails, so an implementation must be
        // registered before anything touches SafeModeDelegator.
        IService service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISafeMode.class));
        Intrinsics.checkNotNull(service);
        this.$$delegate_0 = (ISafeMode) service;
    }

    @Override // com.fenrivel.baselib.safemode.ISafeMode
    public boolean enableSafeMode() {
        return this.$$delegate_0.enableSafeMode();
    }

    @Override // com.fenrivel.baselib.safemode.ISafeMode
    public int getLastCrashNum() {
        return this.$$delegate_0.getLastCrashNum();
    }

    @Override // com.fenrivel.baselib.safemode.ISafeMode
    public boolean needInSafeMode() {
        return this.$$delegate_0.needInSafeMode();
    }

    @Override // com.fenrivel.baselib.safemode.ISafeMode
    public void registerFixSuccessCallback(FileEntry callback) {
        // A null callback throws here instead of reaching the delegate.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.$$delegate_0.registerFixSuccessCallback(callback);
    }
}
