package app.comic.reader.bottom;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler that drops every Throwable, so failures pass without any effect.
 */
public final class EmptyErrorConsumer<T> implements Consumer<Throwable> {

    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer();

    /**
     * Consume the given value.
     *
     * @param it the value
     */
    @Override
    public void accept(Throwable it) {
        // intentional empty block.
    }
}
