/*
 * Under-age dialog listener whose confirm exits the app and whose dismiss does nothing.
 */
package app.jalrimex;

import app.activity.ActivityRecordManager;
import app.pelnefen.dialog.UnderAgeDialog;

public final class ExitDialogListener implements UnderAgeDialog.UnderAgeListener {

    @Override
    public void onConfirm() {
        ActivityRecordManager.getInstance().exitApp();
    }

    @Override
    public void onDismiss() {

    }
}
