/*
 * Runs when the block dialog's cancel button is clicked. It calls the listener's onCancel if a
 * listener is set, then dismisses the dialog, and returns Unit as a no-argument Kotlin function.
 */
package feature.mine.report.dialogs;

import kotlin.Unit;

public final class CancelClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BlockUserDialog dialog;

    @Override
    public Object invoke() {
        BlockUserDialog.Listener listener = this.dialog.listener;
        if (listener != null) listener.onCancel();

        this.dialog.dismiss();

        return Unit.INSTANCE;
    }


    public CancelClickAction(BlockUserDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
