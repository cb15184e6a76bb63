package app.bridge.module;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so one shared INSTANCE serves every subscription.
 */
public final class ResetByEmailTicketErrorConsumer<T> implements Consumer<Throwable> {
    public static final ResetByEmailTicketErrorConsumer<Throwable> INSTANCE = new ResetByEmailTicketErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Throwable e = error;
    }
}
