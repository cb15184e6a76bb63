package app.cache.task;

import java.util.concurrent.CountDownLatch;

import lib.sdk.horae.core.engine.dispatch.HoraeEngine;

/**
 * Runs at the front of the main queue and waits until the engine thread has released the latch.
 */
public final class AwaitLatchTask implements Runnable {
    public final HoraeEngine engine;
    public final CountDownLatch latch;

    public AwaitLatchTask(HoraeEngine engine, CountDownLatch latch) {
        this.engine = engine;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
