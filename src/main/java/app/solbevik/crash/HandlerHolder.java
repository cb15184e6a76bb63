/*
 * Lazily starts one HandlerThread named npth_worker and wraps its looper in a TaskScheduler that
 * every caller shares.
 */
package app.solbevik.crash;

import android.os.HandlerThread;

/**
 * Holds the crash module's worker thread, started on first use.
 */
public class HandlerHolder {

    private static volatile TaskScheduler scheduler;

    public static TaskScheduler getScheduler() {
        // Double-checked locking on the volatile field, so the worker thread is created only once.
        if (scheduler == null) {
            synchronized (HandlerHolder.class) {
                if (scheduler == null) {
                    HandlerThread thread = new HandlerThread("npth_worker");
                    thread.start();
                    scheduler = new TaskScheduler(thread.getLooper());
                }
            }
        }
        return scheduler;
    }
}
