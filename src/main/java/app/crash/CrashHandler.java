/*
 * Catches uncaught exceptions and offers each one to the registered filters in order. It passes
 * the exception to the previous default handler when the exception or its cause chain holds an
 * OutOfMemoryError, or when no filter claims it. A claimed exception on the main thread restarts
 * the main looper in a loop, so later exceptions thrown out of it go through the same check.
 * callbacks is a static list shared by all instances, and each filter's answer is recorded in
 * ExceptionRecorder.
 */
package app.crash;

import android.os.Looper;

import app.image.LogUtils2;
import app.consent.ui.MemoryReleaser;

import java.util.LinkedList;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final List<CrashFilter> callbacks = new LinkedList<CrashFilter>();

    public Thread.UncaughtExceptionHandler defaultHandler;
    public boolean handlingEnabled;

    /**
     * Returns true at the first filter that claims the exception and records it as consumed. A
     * filter that declines is recorded as not consumed, and a filter that throws is skipped with
     * no record.
     */
    public final boolean dispatchToFilters(Thread t, Throwable ex) throws Throwable {
        try {
            synchronized (callbacks) {
                for (CrashFilter callback : callbacks) {
                    try {
                        if (!callback.shouldHandle(t, ex)) {
                            ExceptionRecorder.instance.record(t, ex, callback, false);
                        } else {
                            ExceptionRecorder.instance.record(t, ex, callback, true);
                            return true;
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return false;
            }
        } catch (Throwable ignored) {}
        return false;
    }

    // Maximum depth of the cause chain to inspect
    private static final int MAX_LAYERS = 20;

    public final boolean isOutOfMemory(Throwable ex) {
        // 位图 OOM 只记录日志
        if (MemoryReleaser.isBitmapOom(ex)) {
            LogUtils2.errorLogAlt("MemoryRelease", "ConsumeExceptionHandler enableConsumeBitmapOOmByGodzilla");
            return false;
        }
        if (ex == null) {
            return false;
        }
        // With MAX_LAYERS at 20, the walk checks the throwable and up to 21 causes (layer 0 to
        // 21), so a long or cyclic cause chain ends with false.
        int layer = 0;
        try {
            while (ex != null) {
                if (ex instanceof OutOfMemoryError) {
                    return true;
                }
                if (layer > MAX_LAYERS) {
                    return false;
                }
                layer++;
                ex = ex.getCause();
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        try {
            if (isOutOfMemory(ex) || !dispatchToFilters(t, ex)) {
                // The identity check keeps this handler from calling itself when it was also
                // installed as the default.
                if (this.defaultHandler != null && this.defaultHandler != this) {
                    this.defaultHandler.uncaughtException(t, ex);
                }
                return;
            }

            // Keep the main looper running while filters consume its exceptions
            if (t != null && t.getName().equals("main") && Looper.myLooper() == Looper.getMainLooper())
            {
                // Looper.loop() is entered again after each exception it throws that a filter
                // consumes. Errors are not caught here and go to the outer catch.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Exception e) {
                        if (isOutOfMemory(e) || !dispatchToFilters(t, e)) {
                            if (this.defaultHandler != null && this.defaultHandler != this) {
                                this.defaultHandler.uncaughtException(t, e);
                            }
                            return;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (this.defaultHandler != null && this.defaultHandler != this) {
                this.defaultHandler.uncaughtException(t, e);
            }
            return;
        }

        return;
    }
}
