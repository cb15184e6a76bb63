package app.bridge.module;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class CreateAccountWithLoginErrorConsumer<T> implements Consumer<Throwable> {
    public static final CreateAccountWithLoginErrorConsumer<Throwable> INSTANCE = new CreateAccountWithLoginErrorConsumer<>();
    @Override
    public void accept(Throwable error) {
        Throwable e = error;
    }
}
