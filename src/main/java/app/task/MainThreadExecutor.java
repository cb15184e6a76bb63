package app.task;

import app.rx.main.FallbackObserver;

/**
 * Runs tasks on the main thread through the shared proxy.
 */
public final class MainThreadExecutor {

    public <T> void execute(FallbackObserver<T> task) {
        TaskCenterProxy.Holder.instance.executeOnMainThread(task);
    }

    public <T> void post(FallbackObserver<T> task) {
        execute(task);
    }
}
