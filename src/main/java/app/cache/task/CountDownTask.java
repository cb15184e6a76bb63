package app.cache.task;

import java.util.concurrent.CountDownLatch;

import lib.sdk.horae.core.engine.dispatch.HoraeEngine;

/**
 * Runs on the engine thread and releases the latch the main thread waits on.
 */
public final class CountDownTask implements Runnable {
    public final HoraeEngine engine;
    public final CountDownLatch latch;

    public CountDownTask(HoraeEngine engine, CountDownLatch latch) {
        this.engine = engine;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
