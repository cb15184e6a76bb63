package app.startup.idle;

import android.os.MessageQueue;

import io.reactivex.internal.operators.completable.CompletableFromAction;

public final class PostStartupIdleHandler implements MessageQueue.IdleHandler {
    public static final PostStartupIdleHandler instance = new PostStartupIdleHandler();

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        DiskScanAndCleanTask task = DiskScanAndCleanTask.instance;
        // Run the disk scan and clean off the main thread once the queue is idle
        new CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        // Returning false removes this handler from the queue, so the work runs on the first idle
        // only.
        return false;
    }
}
