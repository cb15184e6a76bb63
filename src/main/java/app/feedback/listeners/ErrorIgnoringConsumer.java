package app.feedback.listeners;

import x.a.f0.g_2;

/**
 * Shared consumer that discards every value it is given.
 */
public final class ErrorIgnoringConsumer<T> implements g_2 {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object o) {
    }
}
