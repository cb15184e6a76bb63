package com.bytedance.nita.api;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import lib.common.inflate.view.InflateStrategy;
import lib.common.inflate.view.UgStateProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Priority and onViewReady are final. Every subclass gets priority 0 and an onViewReady that only
 * checks its arguments.
 */
public abstract class NitaActivityDynamicView extends UgStateProvider implements LifecycleObserver {
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onViewReady(View view, Activity activity, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public InflateStrategy getInflateStrategy() {
        // This is the default strategy, and subclasses may override it.
        return InflateStrategy.AT_ONCE;
    }

    /**
     * Called through the lifecycle annotation when the observed owner reaches ON_DESTROY. The
     * observer detaches itself, so the destroyed owner no longer holds it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
