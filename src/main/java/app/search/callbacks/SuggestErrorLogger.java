/*
 * Rx error callback used through one shared instance with no fields; it hands each throwable to
 * the error monitor tagged "suggest".
 */
package app.search.callbacks;

import app.monitor.error.ErrorMonitor;

import io.reactivex.functions.Consumer;

public final class SuggestErrorLogger<T> implements Consumer<Throwable> {
    public static final SuggestErrorLogger INSTANCE = new SuggestErrorLogger<>();

    @Override
    public final void accept(Throwable th) {
        Throwable it = th;
        ErrorMonitor errorMonitor = ErrorMonitor.instance;
        errorMonitor.reportSearchError(it, "suggest");
    }
}
