/*
 * Cancel-button handler for UnfollowDialog. It calls the dialog's listener onClose, if a listener
 * is set, and then dismisses the dialog.
 */
package app.follow.unfollow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelClickLambda extends Lambda implements Function0 {
    public final UnfollowDialog dialog;

    @Override
    public Object invoke() {
        UnfollowDialog.UnfollowDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public CancelClickLambda(UnfollowDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
