package feature.mine.report.dialogs;

import z.q_2;

/**
 * Cancel button action. The listener hears onCancel before the dialog is dismissed.
 */
public final class CancelClickAction extends z.x.c.l implements z.x.b.a {
    public final BlockUserDialog dialog;

    @Override
    public Object invoke() {
        BlockUserDialog.Listener listener = this.dialog.listener;
        if (listener != null) listener.onCancel();

        this.dialog.dismiss();

        return q_2.a;
    }


    public CancelClickAction(BlockUserDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
