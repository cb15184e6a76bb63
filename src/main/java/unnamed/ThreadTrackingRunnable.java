/*
 * Kinds 0 and 1 behave alike, and the tag is recorded in the ThreadTracker entry for whichever
 * thread executes this runnable, not the thread that created it; any other kind throws
 * NullPointerException.
 */
package unnamed;

import push.task.ThreadBoundTask;
import push.util.ThreadTracker;
import kotlin.jvm.internal.Intrinsics;

// Runs the task's action, then records its tag for the current thread.
public final class ThreadTrackingRunnable implements Runnable {
    public final int kind;

    public final Object holder;

    public ThreadTrackingRunnable(int i, Object holder) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                ((ThreadBoundTask) holder).action.invoke();
                ThreadTracker tracker = ThreadTracker.INSTANCE;
                // Kotlin null check on the current thread, which throws IllegalStateException if
                // it were null.
                Intrinsics.checkExpressionValueIsNotNull(Thread.currentThread(), "Thread.currentThread()");
                // Tracking happens only after the action returns; if the action throws, no tag is
                // recorded for this thread.
                tracker.forThread(Thread.currentThread()).track(((ThreadBoundTask) holder).tag);
            }
            case 1 -> {
                ((ThreadBoundTask) holder).action.invoke();
                ThreadTracker tracker = ThreadTracker.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(Thread.currentThread(), "Thread.currentThread()");
                tracker.forThread(Thread.currentThread()).track(((ThreadBoundTask) holder).tag);
            }
            default -> throw null;
        }
    }
}
