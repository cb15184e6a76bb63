/*
 * Error handler that casts the Throwable and then drops it, leaving a failed shelf refresh silent.
 */
package app.progress2;

import io.reactivex.functions.Consumer;

public final class SyncErrorConsumer<T> implements Consumer {
    public static final SyncErrorConsumer INSTANCE = new SyncErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
    }
}
