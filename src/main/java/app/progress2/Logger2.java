/*
 * Error handler that takes the Throwable and discards it, so subscription errors pass silently.
 */
package app.progress2;

import io.reactivex.functions.Consumer;

public final class Logger2<T> implements Consumer {
    public static final Logger2 INSTANCE = new Logger2();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
    }
}
