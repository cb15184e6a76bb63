/*
 * A Kotlin Function0 that closes the held comment dialog when invoked and returns Unit.INSTANCE,
 * as a Unit lambda must. The 0 passed to Lambda is its arity.
 */
package app.bookscore.dialog;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissLambda extends Lambda implements Function0 {
    public final BookCommentDialog dialog;

    @Override
    public Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissLambda(BookCommentDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
