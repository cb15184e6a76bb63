/*
 * Rx error callback used through one shared instance with no fields; it forwards each throwable to
 * the error monitor tagged "scroll".
 */
package app.search.callbacks;

import app.monitor.error.ErrorMonitor;

import io.reactivex.functions.Consumer;

public final class ScrollErrorLogger<T> implements Consumer<Throwable> {
    public static final ScrollErrorLogger INSTANCE = new ScrollErrorLogger<>();

    @Override
    public final void accept(Throwable th) {
        Throwable it = th;
        ErrorMonitor errorMonitor = ErrorMonitor.instance;
        errorMonitor.reportSearchError(it, "scroll");
    }
}
