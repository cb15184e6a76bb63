package app.bridge.module;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class CreateAccountErrorConsumer<T> implements Consumer<Throwable> {
    public static final CreateAccountErrorConsumer<Throwable> INSTANCE = new CreateAccountErrorConsumer<>();

    @Override
    public void accept(Throwable error) {
        Throwable e = error;
    }
}
