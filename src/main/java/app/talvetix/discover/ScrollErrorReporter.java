/*
 * Reports any error it receives to ErrorMonitor under the "scroll" tag and does nothing else.
 * INSTANCE is a shared stateless instance.
 */
package app.talvetix.discover;

import app.monitor.error.ErrorMonitor;

import io.reactivex.functions.Consumer;

public final class ScrollErrorReporter<T> implements Consumer {
    public static final ScrollErrorReporter INSTANCE = new ScrollErrorReporter();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        ErrorMonitor instance = ErrorMonitor.instance;
        instance.reportTalveTixError(it, "scroll", false);
    }
}
