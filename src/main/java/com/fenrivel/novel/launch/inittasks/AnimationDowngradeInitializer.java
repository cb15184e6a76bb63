package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import app.config.model.AnimatorProxy;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * Limits the animation frame rate on low-scoring devices, or when the setting asks for it
 * (AnimatorProxy decides).
 */
public final class AnimationDowngradeInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        AnimatorProxy.install();
    }
}
