/*
 * Discards the integer result of an unlike request; one shared instance is reused.
 */
package app.comment.click;

import io.reactivex.functions.Consumer;

public final class BookCommentLikeIgnore<T> implements Consumer<Integer> {
    public static final BookCommentLikeIgnore INSTANCE = new BookCommentLikeIgnore();

    @Override // io.reactivex.functions.Consumer
    public void accept(Integer num) {
    }
}
