package app.net.session;

import app.profile.helper.ProfileHelper;
import app.profile.helper.ProfileErrorListener;

import io.reactivex.functions.Consumer;

/**
 * Reports any Throwable to the ProfileErrorListener's helper as code -998. A null exception message becomes an
 * empty string.
 */
public final class ErrorConsumer<T> implements Consumer {
    public final ApiCallbacks.Listener $listener;

    public ErrorConsumer(ApiCallbacks.Listener listener) {
        this.$listener = listener;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        ApiCallbacks.Listener listener = this.$listener;
        String message = th.getMessage();
        ((ProfileErrorListener) listener).helper.notifyError(-998, message != null ? message : "");
    }
}
