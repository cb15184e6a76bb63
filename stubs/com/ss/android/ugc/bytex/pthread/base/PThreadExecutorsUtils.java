// Stands in for the thread pool SDK's executor factory (com.ss.android.ugc.bytex.pthread.base),
// which no registry serves: it hands on to java.util.concurrent.Executors.
package com.ss.android.ugc.bytex.pthread.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class PThreadExecutorsUtils {
    private PThreadExecutorsUtils() {
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory factory) {
        return Executors.newSingleThreadExecutor(factory);
    }

    public static ExecutorService newCachedThreadPool(ThreadFactory factory) {
        return Executors.newCachedThreadPool(factory);
    }

    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory factory) {
        return Executors.newScheduledThreadPool(corePoolSize, factory);
    }
}
