/*
 * A shared consumer that ignores whatever it receives, so errors passed to it vanish.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import io.reactivex.functions.Consumer;

// Swallows errors of a subscription.
public final class IgnoreErrorConsumer<T> implements Consumer<T> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public void accept(T t) {
    }
}
