/*
 * An RxJava Action attached with doFinally to the update stream. It closes the loading dialog kept
 * in BookCommentDialog.dialog and skips the call when that field is null.
 */
package app.bookscore.dialog;

import android.app.Dialog;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import io.reactivex.functions.Action;

public final class UpdateDismissAction implements Action {
    public final BookCommentDialog dialog;

    @Override
    public final void run() {
        Dialog dialog = this.dialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public UpdateDismissAction(BookCommentDialog dialog) {
        this.dialog = dialog;
    }
}
