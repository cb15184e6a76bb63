/*
 * RxJava error consumer whose accept discards every Throwable; the one shared instance is
 * reachable under both instance and INSTANCE.
 */
package app.pia.init;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {

    public static final ErrorConsumer<Throwable> instance = new ErrorConsumer<Throwable>();
    public static final ErrorConsumer<Throwable> INSTANCE = instance;

    @Override
    public void accept(Throwable t) {
        // errors are ignored
    }
}
