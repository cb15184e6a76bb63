/*
 * One cached pool shared by the monitor modules: it makes threads as tasks need them and reuses
 * idle ones.
 */
package app.sdk.common.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The monitor modules' background pool.
 */
public class ThreadPools {

    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
