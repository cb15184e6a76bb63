package app.bridge.module;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class CheckEmailCodeErrorConsumer<T> implements Consumer<Throwable> {
    public static final CheckEmailCodeErrorConsumer<Throwable> INSTANCE = new CheckEmailCodeErrorConsumer<>();

    @Override
    public void accept(Throwable error) {
        Throwable e = error;
    }
}
