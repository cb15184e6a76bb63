/*
 * A Task2 whose onResult hands each result to handle, either right away or posted to the main
 * looper when mainThread is set.
 */
package app.rx.main;

import android.os.Handler;
import android.os.Looper;

import app.task.Task2;

public abstract class MainThreadObserver<T> extends Task2<T> {

    // When set, results are handed to handle() on the main thread
    public boolean mainThread;

    @Override
    public void onResult(T result) {
        if (mainThread) {
            // A new main-looper Handler is made for each result. The post runs handle later, even
            // when onResult is already on the main thread.
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            handle(result);
                        }
                    });
        } else handle(result);
    }

    public abstract void handle(T result);

    /**
     * Gives Task2 a null name.
     */
    protected MainThreadObserver() {
        super(null);
    }
}
