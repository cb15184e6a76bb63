/*
 * Wraps each task run by a thread from NamedThreadFactory. It lowers that thread to background
 * priority, runs the task, and logs any Throwable with the factory's thread name instead of
 * letting it leave the thread.
 */
package app.lifecycle.thread;

import android.os.Process;

import app.util2.AppUtils;

import com.bytedance.common.utility.Logger;

import java.util.Objects;

public final class PriorityRunnable implements Runnable {

    public final NamedThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(NamedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override public final void run() {
        NamedThreadFactory factory = this.factory;
        Runnable runnable = this.runnable;
        // With a null factory this throws NullPointerException before the priority is changed.
        Objects.requireNonNull(factory);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            runnable.run();
        } catch (Throwable t) {
            Logger.e(NamedThreadFactory.TAG, AppUtils.newBuilderWithText("NetworkThreadFactory error when running in thread ").append(factory.threadName).toString(), t);
        }
    }
}
