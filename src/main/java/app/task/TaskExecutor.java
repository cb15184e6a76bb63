package app.task;

import app.rx.main.FallbackObserver;

import java.util.concurrent.Future;

/**
 * Runs FallbackObserver tasks on a pool, on the main thread, or after a delay in milliseconds.
 */
public interface TaskExecutor {
    /**
     * The shared proxy's own executor, which the proxy hands every task to. It is made first, so
     * that the proxy that the fields below make already finds it, whichever class is loaded first.
     */
    TaskExecutor delegate = new TaskCenter();

    /** The shared proxy, under the names its callers reach it by. */
    final class Holder {
        public static final TaskCenterProxy INSTANCE = TaskCenterProxy.Holder.instance;
        public static final TaskCenterProxy instance = INSTANCE;
        public static final TaskCenterProxy DEFAULT = INSTANCE;
    }

    TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;

    /**
     * What the feedback dialog and the reader reach through getInstance(): executor runs the dialog's
     * runOnMainThread tasks on the main thread, ioExecutor the reader's exit save on the pool.
     */
    final class Instance {
        static final Instance INSTANCE = new Instance();
        public final MainThreadExecutor executor = mainThreadExecutor;
        public final TaskExecutor ioExecutor = TaskCenterProxy.Holder.instance;
    }

    static Instance getInstance() {
        return Instance.INSTANCE;
    }

    TaskCenterProxy companion = proxy;

    TaskExecutor dispatcher = delegate;

    MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    MainThreadExecutor mainThread = mainThreadExecutor;

    <T> void execute(FallbackObserver<T> task);

    <T> void executeDelayed(FallbackObserver<T> task, long delay);

    /** This executor, under the name the data repositories post their tasks through. */
    default TaskExecutor getTaskExecutor() {
        return this;
    }

    /** Runs the task on the main thread, as the comic download page posts its list updates. */
    default <T> void scheduleOnMainThread(FallbackObserver<T> task) {
        mainThreadExecutor.execute(task);
    }

    /** execute under the name the download entry calls it by. */
    default <T> void submit(FallbackObserver<T> task) {
        execute(task);
    }

    /** executeDelayed under the name the reader's preload calls it by. */
    default <T> void postDelayed(FallbackObserver<T> task, long delay) {
        executeDelayed(task, delay);
    }

    <T> void executeInBackground(FallbackObserver<T> task);

    <T> void executeOnMainThread(FallbackObserver<T> task);

    <T> Future<?> removeFuture(Task2<T> task);

    <T> void executeInBackgroundDelayed(FallbackObserver<T> task, long delay);

    /** Hands a task that tells listeners of a result to the main thread, as the download errors are. */
    default <T> void dispatch(FallbackObserver<T> task) {
        executeOnMainThread(task);
    }

    /** executeInBackground under the name the start tasks call it by. */
    default <T> void postBackgroundTask(FallbackObserver<T> task) {
        executeInBackground(task);
    }

    /** executeInBackgroundDelayed under the name the start tasks call it by. */
    default <T> void postBackgroundTaskDelay(FallbackObserver<T> task, long delay) {
        executeInBackgroundDelayed(task, delay);
    }
}
