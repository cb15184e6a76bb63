/*
 * Runs when the block dialog's confirm button is clicked. It calls the listener's onConfirm when
 * one is set, then dismisses the dialog, and returns Unit to fit a no-argument Kotlin function.
 */
package feature.mine.report.dialogs;

import kotlin.Unit;

public final class EnsureClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BlockUserDialog dialog;
    public EnsureClickAction(BlockUserDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
    @Override
    public Object invoke() {
        BlockUserDialog.Listener listener = this.dialog.listener;
        if (listener != null) listener.onConfirm();

        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
