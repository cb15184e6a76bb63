package reader.sync.cache;

import io.reactivex.functions.Consumer;

/**
 * Success handler of the request chain. The mapper's Unit needs no handling.
 */
public final class EmptyConsumer<T> implements Consumer {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer<>();

    @Override
    public void accept(Object o) {
        // The result is already delivered through the emitter.
    }
}
