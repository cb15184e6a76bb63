/*
 * Shared RxJava error callback that reports any Throwable it receives to ErrorMonitor as a search
 * error tagged "default", used through INSTANCE.
 */
package app.search.callbacks;

import app.monitor.error.ErrorMonitor;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Throwable throwable) {
        ErrorMonitor.INSTANCE.reportSearchError(throwable, "default");
    }
}
