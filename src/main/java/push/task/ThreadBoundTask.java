package push.task;

import kotlin.jvm.functions.Function0;

/**
 * A named action; the thread that runs it records the tag in ThreadTracker.
 */
public final class ThreadBoundTask {
    public final String tag;
    public final Function0<?> action;

    public ThreadBoundTask(String tag, Function0<?> action) {
        this.tag = tag;
        this.action = action;
    }
}
