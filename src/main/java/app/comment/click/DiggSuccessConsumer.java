/*
 * Shared stateless consumer that discards the status returned by an unlike request.
 */
package app.comment.click;

import io.reactivex.functions.Consumer;

public final class DiggSuccessConsumer<T> implements Consumer<Integer> {
    public static final DiggSuccessConsumer<Integer> INSTANCE = new DiggSuccessConsumer<>();

    @Override
    public void accept(Integer it) {
    }
}
