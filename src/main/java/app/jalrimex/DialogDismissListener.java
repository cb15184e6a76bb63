/*
 * Exit-dialog listener: confirming only dismisses the exit dialog, leaving the onboarding dialog
 * beneath it, while cancelling exits the whole app.
 */
package app.jalrimex;

import app.activity.ActivityRecordManager;
import app.pelnefen.dialog.PelneFenExitDialog;

public final class DialogDismissListener implements PelneFenExitDialog.ExitListener {

    public final PelneFenExitDialog dialog;

    public DialogDismissListener(PelneFenExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        ActivityRecordManager.getInstance().exitApp();
    }
}
