/*
 * Discards the integer result of a detail comment's unlike request; one shared instance is reused.
 */
package app.comment.click;

import io.reactivex.functions.Consumer;

public final class CommentDetailLikeIgnore<T> implements Consumer<Integer> {
    public static final CommentDetailLikeIgnore INSTANCE = new CommentDetailLikeIgnore();

    @Override // io.reactivex.functions.Consumer
    public void accept(Integer num) {
    }
}
