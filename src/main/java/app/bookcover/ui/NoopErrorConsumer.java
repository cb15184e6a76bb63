/*
 * A stateless consumer that discards whatever it receives; one shared INSTANCE serves every
 * caller.
 */
package app.bookcover.ui;

import io.reactivex.functions.Consumer;

/**
 * Ignores errors.
 */
public final class NoopErrorConsumer<T> implements Consumer {
    public static final NoopErrorConsumer INSTANCE = new NoopErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException for a non-Throwable value; otherwise the value is
        // ignored.
        Throwable block = ((Throwable) o);
    }
}
