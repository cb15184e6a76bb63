/*
 * Hands one cached detail result to one observer: addObserver posts this on the main looper, and
 * run forwards both to a NotifyResultTask on the task center executor.
 */
package app.reader.preload;

import app.task.TaskCenterProxy;

import kotlin.jvm.internal.Intrinsics;

final class DeliverResultRunnable implements Runnable {
    private final PreloadHelper.DetailResult result;
    private final PreloadHelper.DetailObserver observer;

    DeliverResultRunnable(PreloadHelper.DetailResult result, PreloadHelper.DetailObserver observer) {
        this.result = result;
        this.observer = observer;
    }

    @Override
    public final void run() {
        PreloadHelper.DetailResult it = result;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        PreloadHelper.DetailObserver observer1 = observer;
        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
        // The observer is not null here, so only that observer is notified and others registered
        // for the book are not called again.
        taskCenter.executor.postDelayed(new NotifyResultTask(observer1, it), 0L);
    }
}
