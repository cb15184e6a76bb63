package app.init.dispatch;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the idle tasks: totalTaskCount is set when the idle dispatch starts, and each finished
 * task advances finishedTaskCount.
 */
public final class PickerOptions {
    public static final AtomicInteger finishedTaskCount = new AtomicInteger();
    public static volatile int totalTaskCount;
}
