/*
 * Error handler that discards every Throwable; the shared INSTANCE holds no state.
 */
package app.catalog.foot;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer();

    @Override
    public void accept(Throwable th) {
    }
}
