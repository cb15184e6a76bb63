// Stands in for the init scheduler SDK's idle task wrapper (com.bytedance.lego.init.tasks), which no
// registry serves: it runs the task, then tells the caller it has finished.
package com.bytedance.lego.init.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleTaskProxy implements Runnable {
    private final Runnable task;
    private final Function0<Unit> onFinished;

    public IdleTaskProxy(Runnable task, String taskId, boolean mustRunInMainThread, Function0<Unit> onFinished) {
        this.task = task;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        task.run();
        onFinished.invoke();
    }
}
