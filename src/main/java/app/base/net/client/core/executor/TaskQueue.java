package app.base.net.client.core.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs network tasks by priority on a small pool; streaming tasks get a pool of their own, so a
 * long download does not hold up requests. A task with a delay is queued once the delay is over.
 */
public class TaskQueue {
    private final ThreadPoolExecutor requests = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());
    private final ThreadPoolExecutor streams = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());
    private final ScheduledExecutorService delays = Executors.newSingleThreadScheduledExecutor();

    public TaskQueue() {
        requests.allowCoreThreadTimeOut(true);
        streams.allowCoreThreadTimeOut(true);
    }

    public void enqueue(NetTask task) {
        submit(requests, task);
    }

    public void enqueueStreaming(NetTask task) {
        submit(streams, task);
    }

    private void submit(final ThreadPoolExecutor pool, final NetTask task) {
        if (task.delayMillis > 0) {
            delays.schedule(new Runnable() {
                @Override
                public void run() {
                    pool.execute(task);
                }
            }, task.delayMillis, TimeUnit.MILLISECONDS);
        } else {
            pool.execute(task);
        }
    }
}
