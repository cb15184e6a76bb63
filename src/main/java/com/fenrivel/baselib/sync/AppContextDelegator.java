/*
 * Singleton that forwards each IAppContext read and write to the implementation looked up once
 * through ResourceUtils.getService. Apart from that delegate, this class keeps no state of its
 * own.
 */
package com.fenrivel.baselib.sync;

import android.app.Application;
import android.content.Context;

import app.gecko.resource.ResourceUtils;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppContextDelegator implements IAppContext {
    private final IAppContext $$delegate_0;
    public static final AppContextDelegator INSTANCE = new AppContextDelegator();

    private AppContextDelegator() {
        // As in the safe-mode delegator, the lookup happens when INSTANCE is built, and a missing
        // implementation makes checkNotNull throw during class initialization.
        IService service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAppContext.class));
        Intrinsics.checkNotNull(service);
        this.$$delegate_0 = (IAppContext) service;
    }

    @Override // com.fenrivel.baselib.sync.IAppContext
    public Application getApplication() {
        return this.$$delegate_0.getApplication();
    }

    @Override // com.fenrivel.baselib.sync.IAppContext
    public Context getBaseContext() {
        return this.$$delegate_0.getBaseContext();
    }

    @Override // com.fenrivel.baselib.sync.IAppContext
    public void setApplication(Application application) {
        // The setters reject null arguments before forwarding, while the getters pass the
        // delegate's result through without any check.
        Intrinsics.checkNotNullParameter(application, "application");
        this.$$delegate_0.setApplication(application);
    }

    @Override // com.fenrivel.baselib.sync.IAppContext
    public void setBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.$$delegate_0.setBaseContext(context);
    }
}
