/*
 * Hands the Maybe's emitter to a layout task when subscribed, then counts down the task's latch so
 * a thread waiting on it can emit.
 */
package app.reader.loading;

public final class FrameLatchSubscriber<T> implements io.reactivex.MaybeOnSubscribe<LoadingTaskManager.ContentResult> {
    public final LoadingTaskManager.LayoutTask task;

    @Override
    public final void subscribe(io.reactivex.MaybeEmitter<LoadingTaskManager.ContentResult> emitter) {
        task.emitter = emitter;
        task.latch.countDown();
    }

    public FrameLatchSubscriber(LoadingTaskManager.LayoutTask layoutTask) {
        this.task = layoutTask;
    }
}
