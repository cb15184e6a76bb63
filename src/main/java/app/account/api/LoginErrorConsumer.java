package app.account.api;

import io.reactivex.functions.Consumer;

/**
 * Shared, stateless error handler. Anything passed in must be a Throwable or the cast throws.
 */
public final class LoginErrorConsumer<T> implements Consumer {

    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer<>();

    // Errors are logged and shown as the login failed toast.
    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        app.account.LoginErrorConsumer.INSTANCE.accept(t);
    }
}
