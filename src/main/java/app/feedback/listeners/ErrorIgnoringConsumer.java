/*
 * Shared stateless consumer that accepts any value, null included, and does nothing with it.
 */
package app.feedback.listeners;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object o) {
    }
}
