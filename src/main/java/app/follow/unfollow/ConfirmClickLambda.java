/*
 * Confirm-button handler for UnfollowDialog. The listener's onConfirm runs before the dismiss, so
 * the unfollow request is already under way when the dialog closes.
 */
package app.follow.unfollow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmClickLambda extends Lambda implements Function0 {
    public final UnfollowDialog dialog;

    @Override
    public Object invoke() {
        UnfollowDialog.UnfollowDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ConfirmClickLambda(UnfollowDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
