package app.task;

import app.rx.main.FallbackObserver;

import java.util.concurrent.Future;

/**
 * Runs FallbackObserver tasks on a pool, on the main thread, or after a delay in milliseconds.
 */
public interface TaskExecutor {
    <T> void execute(FallbackObserver<T> task);

    <T> void executeDelayed(FallbackObserver<T> task, long delay);

    <T> void executeInBackground(FallbackObserver<T> task);

    <T> void executeOnMainThread(FallbackObserver<T> task);

    <T> Future<?> removeFuture(Task2<T> task);

    <T> void executeInBackgroundDelayed(FallbackObserver<T> task, long delay);
}
