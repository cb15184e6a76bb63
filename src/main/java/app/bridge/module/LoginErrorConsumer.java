package app.bridge.module;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer<T> implements Consumer {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer<>();

    // Failures are not reported back to the page.
    @Override
    public void accept(Object o) {
        // The failure is also not logged, so a failed login leaves no trace here.
        Throwable it = (Throwable) o;
    }
}
