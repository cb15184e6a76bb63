package app.account;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the cancel-closure call. The throwable is not shown or logged.
 */
public final class LoginErrorConsumer<T> implements Consumer {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
    }
}
