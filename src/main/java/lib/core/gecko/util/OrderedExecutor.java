/*
 * Fixed-size thread pool that stamps each PriorityTask on execute with a global submission order
 * and a per-key rank, then runs it wrapped in TaskWrapper. Other Runnables pass through unchanged.
 * Both Runnable submit overloads throw, so execute is the entry point for Runnables.
 */
package lib.core.gecko.util;

import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class OrderedExecutor extends PThreadPoolExecutor {
    public final LinkedList<PriorityTask> queue = new LinkedList();
    public final Set<Integer> seenIds = new LinkedHashSet();
    public final Map<Integer, Integer> counters = new LinkedHashMap();

    public OrderedExecutor(int poolSize, long keepAliveTime, TimeUnit unit, ThreadFactory factory) {
        // Core and maximum size are both poolSize and the queue is unbounded, so the pool never
        // grows past poolSize and extra tasks wait in the queue.
        super(poolSize, poolSize, keepAliveTime, unit, new LinkedBlockingQueue(), factory);
    }

    @Override
    public void execute(Runnable command) {
        if (command instanceof PriorityTask) {
            PriorityTask task = (PriorityTask) command;
            // The PriorityTask class lock guards the shared static sequence and counts. order
            // values are therefore unique and increasing, and rank counts tasks per key: three
            // tasks with key 5 get ranks 1, 2 and 3.
            synchronized (PriorityTask.class) {
                PriorityTask.sequence++;
                task.order = PriorityTask.sequence;
                Map map = PriorityTask.counts;
                Integer num = (Integer) map.get(Integer.valueOf(task.key));
                int intValue = (num != null ? num.intValue() : 0) + 1;
                task.rank = intValue;
                map.put(Integer.valueOf(task.key), Integer.valueOf(intValue));
            }
            command = new TaskWrapper(this, task);
        }
        super.execute(command);
    }

    @Override
    public Future<?> submit(Runnable task) {
        throw new UnsupportedOperationException("Only support function execute!");
    }

    @Override
    public <T> Future<T> submit(Runnable task, T t) {
        throw new UnsupportedOperationException("Only support function execute!");
    }
}
