/*
 * Function0 bound to one UpdateDialog. It calls the dialog's listener.onUpgrade when a listener is
 * set and returns Unit. UpdateDialog runs it on upgrade button clicks.
 */
package app.update.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpgradeAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        UpdateDialog.UpdateDialogListener listener = dialog.listener;
        if(listener != null) {
            listener.onUpgrade();
        }
        return Unit.INSTANCE;
    }

    public final UpdateDialog dialog;

    public UpgradeAction(UpdateDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
