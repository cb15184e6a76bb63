/*
 * Shared error consumer that drops the throwable, used where a failure needs no handling, such as
 * the book-kind update.
 */
package app.reader.bookend;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE;

    static {
        INSTANCE = new IgnoreErrorConsumer();
    }

    @Override
    public void accept(Object obj) {
        Throwable exception = (Throwable) obj;
    }
}
