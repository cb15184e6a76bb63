/*
 * Static scheduling helpers over two Handlers created when the class is first loaded. One is on
 * the main Looper, and the other is on a HandlerThread started in the static block. Every post
 * method wraps its task in SafeRunnable, so an Exception thrown by a task is logged instead of
 * escaping the handler.
 */
package app.image;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

@Deprecated
public class ThreadUtils {
    public static final Handler backgroundHandler;
    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // The thread is started before getLooper, which blocks until the thread's Looper is ready.
        // Nothing here quits it, so it lives for the rest of the process.
        HandlerThread thread = new HandlerThread("background_thread_utils");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        LogUtils2.infoLogAlt(LogUtils2.TAG, "ThreadUtils init done，currentThread = %s", Thread.currentThread());
    }

    /**
     * Starts the handlers above on the calling thread (the class initializer does the work); the
     * context is not needed.
     */
    public static void init(Object context) {
    }

    public static boolean isMainThread() {
        // This compares threads, so it is true only on the main thread itself and false on any
        // other Looper thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * A null runnable is accepted here and posted as a no-op, because SafeRunnable skips a null
     * task.
     */
    public static void runOnBackground(Runnable runnable) {
        backgroundHandler.post(new SafeRunnable(runnable));
    }

    public static void runOnBackgroundDelayed(Runnable runnable, long delayTimes) {
        backgroundHandler.postDelayed(new SafeRunnable(runnable), delayTimes);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Null is dropped before posting, while the other post methods post a SafeRunnable that
        // does nothing.
        if (runnable == null) {
            return;
        }
        mainHandler.post(new SafeRunnable(runnable));
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayTimes) {
        mainHandler.postDelayed(new SafeRunnable(runnable), delayTimes);
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable runnable;

        /**
         * The constructor is private, so only ThreadUtils can create these wrappers.
         */
        private SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            if (runnable != null) {
                // Only Exception is caught, so an Error thrown by the task still propagates out of
                // the handler's thread.
                try {
                    runnable.run();
                } catch (Exception e) {
                    LogUtils2.errorLogAlt(LogUtils2.TAG, "fail to execute runnable = %s, error =%s ",
                            runnable, Log.getStackTraceString(e));
                }
            }
        }
    }
}
