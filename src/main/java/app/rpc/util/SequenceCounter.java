package app.rpc.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out numbers from initialValue; the caller starts again from initialValue once maxValue
 * was handed out.
 */
public final class SequenceCounter {
    public final AtomicInteger counter;
    public final int initialValue;
    public final int maxValue;

    public SequenceCounter(int initialValue, int maxValue) {
        this.initialValue = initialValue;
        this.maxValue = maxValue;
        this.counter = new AtomicInteger(initialValue);
    }
}
