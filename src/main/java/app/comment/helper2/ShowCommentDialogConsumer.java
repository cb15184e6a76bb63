package app.comment.helper2;

import android.content.Context;

/**
 * Timer callback that opens the helper's comment dialog with the star score stored before login;
 * the tick value is ignored.
 */
public final class ShowCommentDialogConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    public final Context context;
    public final CommentHelper helper;

    public ShowCommentDialogConsumer(CommentHelper commentHelper, Context context) {
        this.helper = commentHelper;
        this.context = context;
    }

    public final void accept(Long l) {
        this.helper.showCommentDialog(this.context, this.helper.starScore);
    }
}
