package app.comment.authorspeak.holder;

import com.fenrivel.novel.rpc.model.DoActionResponse;

import x.a.f0.Consumer;

/**
 * Discards the unlike response. The optimistic change made before the request stands regardless of
 * the result.
 */
public final class DiggNoopConsumer<T> implements Consumer<DoActionResponse> {
    public static final DiggNoopConsumer INSTANCE = new DiggNoopConsumer();

    @Override // x.a.f0.Consumer
    public void accept(DoActionResponse doActionResponse) {
        DoActionResponse it = doActionResponse;
    }
}
