/*
 * Click handler bound to one dialog and one reason. Whatever the emitted event is, it is ignored:
 * the dialog is dismissed and the bound reason is passed to the dialog's onDislikeCallback.
 */
package app.book.dislike;

import com.fenrivel.novel.pages.talvetix.dislike.DislikeWithReasonDialog;
import com.fenrivel.novel.rpc.model.BookDislikeReason;

import io.reactivex.functions.Consumer;

public final class DislikeReasonClickConsumer<T> implements Consumer<Object> {
    public final DislikeWithReasonDialog dialog;
    public final BookDislikeReason reason;

    public DislikeReasonClickConsumer(DislikeWithReasonDialog dislikeWithReasonDialog, BookDislikeReason bookDislikeReason) {
        this.dialog = dislikeWithReasonDialog;
        this.reason = bookDislikeReason;
    }

    @Override
    public final void accept(Object obj) {
        DislikeWithReasonDialog dislikeWithReasonDialog = this.dialog;
        BookDislikeReason bookDislikeReason = this.reason;
        // Dismissal comes first, so the callback runs with the dialog already closed.
        dislikeWithReasonDialog.dismiss();
        dislikeWithReasonDialog.onDislikeCallback.invoke(bookDislikeReason);
    }
}
