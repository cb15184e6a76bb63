/*
 * Runs each submitted Runnable through a shared, prioritised task queue, mapping an SsRunnable's
 * priority, streaming flag and delay onto a NetTask. The ExecutorHolder is created lazily, only
 * once, and then serves as the lock around enqueueing into TaskQueueHolder.queue.
 */
package net.landevex;

import app.base.net.client.core.executor.ExecutorFactory;
import app.base.net.client.core.executor.ExecutorHolder;
import app.base.net.client.core.executor.NetTask;
import app.base.net.client.core.executor.PriorityHolder;
import app.base.net.client.core.executor.TaskQueueHolder;

import com.bytedance.retrofit2.SsRunnable;

import java.util.concurrent.Executor;

public class NetExecutor implements Executor {
    /**
     * volatile makes the holder created inside the double-checked block visible to other threads
     * as soon as it is assigned.
     */
    public static volatile ExecutorHolder taskQueue;
    
    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        PriorityHolder.TaskPriority priority = PriorityHolder.TaskPriority.NORMAL;
        boolean streaming = false;
        int requestDelayTime = 0;
        if (runnable instanceof SsRunnable) {
            SsRunnable sslRunnable = (SsRunnable) runnable;
            // Codes 0 to 3 map to LOW, NORMAL, HIGH and IMMEDIATE; any other code keeps NORMAL,
            // and a plain Runnable is also non-streaming with no delay.
            int pi = sslRunnable.priority();
            if(0 == pi){
                priority = PriorityHolder.TaskPriority.LOW;
            }else if(1 == pi){
                priority = PriorityHolder.TaskPriority.NORMAL;
            }else if(2 == pi){
                priority = PriorityHolder.TaskPriority.HIGH;
            }else if(3 == pi){
                priority = PriorityHolder.TaskPriority.IMMEDIATE;
            }

            streaming = sslRunnable.isStreaming();
            requestDelayTime = sslRunnable.getRequestDelayTime();
        }

        if (taskQueue == null) {
            synchronized (NetExecutor.class) {
                if (taskQueue == null) {
                    taskQueue = ExecutorFactory.create();
                }
            }
        }
        NetTask task = new NetTask("NetExecutor", priority, requestDelayTime, runnable, streaming);

        // Streaming tasks go through enqueueStreaming and all others through enqueue, both under
        // the same lock.
        if (streaming) {
            synchronized (taskQueue) {
                TaskQueueHolder.queue.enqueueStreaming(task);
            }
        } else {
            synchronized (taskQueue) {
                TaskQueueHolder.queue.enqueue(task);
            }
        }
    }
}
