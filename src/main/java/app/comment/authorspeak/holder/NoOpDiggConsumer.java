/*
 * Shared consumer that takes a like-action response and ignores it; LikeClickListener uses it for
 * unlike requests.
 */
package app.comment.authorspeak.holder;

import com.fenrivel.novel.rpc.model.DoActionResponse;

import io.reactivex.functions.Consumer;

public final class NoOpDiggConsumer<T> implements Consumer<DoActionResponse> {
    public static final NoOpDiggConsumer INSTANCE = new NoOpDiggConsumer();

    @Override
    public final void accept(DoActionResponse doActionResponse) {
    }
}
