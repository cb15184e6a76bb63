/*
 * Shared error consumer that ignores every throwable, so a subscription has an error handler that
 * takes no action.
 */
package app.mine.about;

import io.reactivex.functions.Consumer;

public final class NoOpThrowableConsumer<T> implements Consumer<Throwable> {

    public static final NoOpThrowableConsumer instance = new NoOpThrowableConsumer();

    @Override
    public final void accept(Throwable error) {
    }
}
