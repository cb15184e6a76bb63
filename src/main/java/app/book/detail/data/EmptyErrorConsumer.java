package app.book.detail.data;

import io.reactivex.functions.Consumer;

/**
 * Single shared instance that keeps no state.
 */
public final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        // Errors of the fast path are ignored.
    }
}
