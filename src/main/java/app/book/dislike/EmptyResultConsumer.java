/*
 * Shared success consumer that discards the Unit result of the book-action request.
 */
package app.book.dislike;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class EmptyResultConsumer<T> implements Consumer<Unit> {
    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer<>();

    @Override
    public final void accept(Unit unit) {
    }
}
