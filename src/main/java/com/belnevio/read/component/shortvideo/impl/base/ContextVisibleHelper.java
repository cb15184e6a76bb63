/*
 * Observes the lifecycle of the given context when it is a LifecycleOwner, and turns resume and
 * pause events into onShown and onHidden calls that subclasses override. Start, stop and destroy
 * events are only logged. Destroy also detaches the observer, so the helper gets no more events
 * after that.
 */
package com.belnevio.read.component.shortvideo.impl.base;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import lib.base.extension.common.core.util.log.LogHelper;

public class ContextVisibleHelper implements LifecycleObserver {

    public static final LogHelper logger =
            new LogHelper("ContextVisibleHelper", 4);
    /**
     * Stays null when the constructor's context is not a LifecycleOwner, and then none of the
     * event methods is ever called.
     */
    public Lifecycle lifecycle;


    public ContextVisibleHelper(Context context) {
        if (context instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
            // Adding the observer to an owner that is already resumed delivers the missed start
            // and resume events at once, so onShown can fire during construction.
            lifecycle.addObserver(this);
        } else {
            logger.log(Log.ERROR, "context = %s is not LifecycleOwner", context);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifeCycleOnStart(LifecycleOwner owner) {
        logger.log(Log.INFO, "onLifeCycleOnStart owner:" + owner.getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifeCycleOnResume(LifecycleOwner owner) {
        logger.log(Log.INFO, "onLifeCycleOnResume owner:" + owner.getClass().getSimpleName());
        onShown();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifeCycleOnPause(LifecycleOwner owner) {
        logger.log(Log.INFO, "onLifeCycleOnPause owner:" + owner.getClass().getSimpleName());
        onHidden();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onLifeCycleOnStop(LifecycleOwner owner) {
        logger.log(Log.INFO, "onLifeCycleOnStop owner:" + owner.getClass().getSimpleName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifeCycleOnDestroy(LifecycleOwner owner) {
        logger.log(Log.INFO, "onLifeCycleOnDestroy owner:" + owner.getClass().getSimpleName());
        // Uses the owner passed with the event rather than the stored field; both point to the
        // same lifecycle when registration succeeded.
        owner.getLifecycle().removeObserver(this);
    }

    // Called when the owner pauses.
    public void onHidden() {
    }

    // Called when the owner resumes.
    public void onShown() {
    }

}
