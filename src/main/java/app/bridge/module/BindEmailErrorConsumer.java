package app.bridge.module;

import io.reactivex.functions.Consumer;

public final class BindEmailErrorConsumer<T> implements Consumer {
    public static final BindEmailErrorConsumer INSTANCE = new BindEmailErrorConsumer<>();

    // Failures are not reported back to the page.
    @Override
    public void accept(Object o) {
        // The throwable is also not logged, so the page's call stays unanswered.
        Throwable it = (Throwable) o;
    }
}
