/*
 * Fallback RxJava error consumer. It casts whatever it receives to Throwable and reports it to
 * ErrorMonitor as a search error tagged "default".
 */
package app.search.callbacks;

import app.monitor.error.ErrorMonitor;

public final class DefaultErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final DefaultErrorLogger INSTANCE = new DefaultErrorLogger<>();

    @Override
    public void accept(Object obj) {
        // A non-Throwable argument fails here with a ClassCastException before anything is
        // reported.
        Throwable throwable = (Throwable) obj;
        ErrorMonitor errorMonitor = ErrorMonitor.INSTANCE;
        errorMonitor.reportSearchError(throwable, "default");
    }
}
