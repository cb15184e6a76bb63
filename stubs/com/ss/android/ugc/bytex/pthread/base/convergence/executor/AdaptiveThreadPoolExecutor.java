// Stands in for the thread pool SDK's adaptive pool
// (com.ss.android.ugc.bytex.pthread.base.convergence.executor), which no registry serves: it starts
// with coreSize threads and, while the DredgeHandler is enabled and tasks wait in the queue, raises
// its core size by one per interval up to maxSize.
package com.ss.android.ugc.bytex.pthread.base.convergence.executor;

import com.ss.android.ugc.bytex.pthread.base.convergence.dredge.DredgeHandler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdaptiveThreadPoolExecutor extends ThreadPoolExecutor {
    private final DredgeHandler dredgeHandler;
    private long lastDredge;

    public AdaptiveThreadPoolExecutor(int coreSize, int maxSize, DredgeHandler dredgeHandler) {
        super(coreSize, Math.max(coreSize, maxSize), 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        this.dredgeHandler = dredgeHandler;
    }

    @Override
    public void execute(Runnable command) {
        super.execute(command);
        if (dredgeHandler != null && dredgeHandler.isEnable() && !getQueue().isEmpty()) {
            synchronized (this) {
                long now = System.currentTimeMillis();
                int core = getCorePoolSize();
                if (now - lastDredge >= dredgeHandler.getInterval() && core < getMaximumPoolSize()) {
                    lastDredge = now;
                    setCorePoolSize(core + 1);
                }
            }
        }
    }
}
