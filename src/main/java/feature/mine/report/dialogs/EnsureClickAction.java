package feature.mine.report.dialogs;

import z.q_2;

/**
 * Confirm button action. The listener hears onConfirm before the dialog is dismissed.
 */
public final class EnsureClickAction extends z.x.c.l implements z.x.b.a {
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
        return q_2.a;
    }
}
