/*
 * Shared consumer for the unlike request; it casts the Integer result and discards it, so the
 * outcome never touches the UI.
 */
package app.social.post.listener;

import io.reactivex.functions.Consumer;

public final class NoOpLikeConsumer<T> implements Consumer {
    public static final NoOpLikeConsumer INSTANCE = new NoOpLikeConsumer();

    @Override // Consumer
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
    }
}
