/*
 * Consumer that accepts any Throwable and does nothing with it; a shared INSTANCE is provided.
 */
package continueread;

import io.reactivex.functions.Consumer;

 public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
