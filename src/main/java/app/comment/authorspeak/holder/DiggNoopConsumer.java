/*
 * Empty response handler, shared through one INSTANCE, used for unlike requests whose results are
 * ignored.
 */
package app.comment.authorspeak.holder;

import com.fenrivel.novel.rpc.model.DoActionResponse;

import io.reactivex.functions.Consumer;

public final class DiggNoopConsumer<T> implements Consumer<DoActionResponse> {
    public static final DiggNoopConsumer INSTANCE = new DiggNoopConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(DoActionResponse doActionResponse) {
        DoActionResponse it = doActionResponse;
    }
}
