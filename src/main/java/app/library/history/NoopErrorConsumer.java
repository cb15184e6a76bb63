/*
 * Shared RxJava consumer that receives an error and discards it; the cast to Throwable is its only
 * work.
 */
package app.library.history;

import io.reactivex.functions.Consumer;

public final class NoopErrorConsumer<T> implements Consumer {
    public static final NoopErrorConsumer INSTANCE;

    static {
        NoopErrorConsumer consumer = new NoopErrorConsumer();
        INSTANCE = consumer;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable)value;
    }

}
