/*
 * Error handler that ignores every Throwable it receives; use the shared INSTANCE, which holds no
 * state.
 */
package app.catalog.foot;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public void accept(Throwable th) {
    }
}
