package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

/**
 * Set-up of the asynchronous layout inflater on the main thread. That inflater is not in this
 * build: ViewInflater inflates through ApmUtils.inflateNitaView, which needs none, so the task
 * only marks the point that the graph waits for.
 */
public final class AndInflaterMainInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
    }
}
