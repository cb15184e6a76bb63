package app.base.net.client.core.executor;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A network task: its runnable, its priority, how long to wait before it starts and whether it
 * streams. Higher priorities run first, equal ones in the order they came.
 */
public class NetTask implements Runnable, Comparable<NetTask> {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final String name;
    public final PriorityHolder.TaskPriority priority;
    public final int delayMillis;
    public final Runnable runnable;
    public final boolean streaming;
    private final long sequence = SEQUENCE.getAndIncrement();

    public NetTask(String name, PriorityHolder.TaskPriority priority, int delayMillis, Runnable runnable, boolean streaming) {
        this.name = name;
        this.priority = priority == null ? PriorityHolder.TaskPriority.NORMAL : priority;
        this.delayMillis = delayMillis;
        this.runnable = runnable;
        this.streaming = streaming;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int compareTo(NetTask other) {
        int byPriority = Integer.compare(other.priority.ordinal(), priority.ordinal());
        return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
    }
}
