/*
 * Base for runnables that carry a delay and a repeat interval, both in unit (milliseconds unless
 * changed); an interval above zero means repeating, and zero or less means it runs once.
 */
package app.lifecycle.thread;

import java.util.concurrent.TimeUnit;

public abstract class DelayedTask implements Runnable {

    public ThreadType threadType;
    public long delay = 0;
    public long interval = 0;
    public TimeUnit unit;

    {
        unit = TimeUnit.MILLISECONDS;
    }

    public DelayedTask(long delay, long interval) {
        this.interval = interval;
        this.delay = delay;
    }

    public boolean isRepeating() {
        return interval > 0;
    }
}
