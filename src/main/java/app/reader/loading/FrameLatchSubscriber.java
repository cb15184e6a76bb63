package app.reader.loading;

public final class FrameLatchSubscriber<T> implements x.a.m<LoadingTaskManager.ContentResult> {
    public final LoadingTaskManager.LayoutTask task;

    @Override
    public final void a(x.a.k<LoadingTaskManager.ContentResult> emitter) {
        // The emitter must be stored before the countdown so a thread released by the latch sees
        // it.
        task.emitter = emitter;
        task.latch.countDown();
    }

    public FrameLatchSubscriber(LoadingTaskManager.LayoutTask layoutTask) {
        this.task = layoutTask;
    }
}
