// Stands in for the thread pool SDK's shared pool settings
// (com.ss.android.ugc.bytex.pthread.base.convergence), which no registry serves: it holds the
// executor and options that the app's start hands it.
package com.ss.android.ugc.bytex.pthread.base.convergence;

import java.util.concurrent.ExecutorService;

public final class SuperThreadPool {
    public static final SuperThreadPool INSTANCE = new SuperThreadPool();

    private volatile ExecutorService executor;
    private volatile boolean enablePriority;
    private volatile boolean enableBlockFetchTask;
    private volatile int enableType;

    private SuperThreadPool() {
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public void setEnablePriority(boolean enablePriority) {
        this.enablePriority = enablePriority;
    }

    public void setEnableBlockFetchTask(boolean enableBlockFetchTask) {
        this.enableBlockFetchTask = enableBlockFetchTask;
    }

    public void setEnableType(int enableType) {
        this.enableType = enableType;
    }
}
