/*
 * Handles the buttons of the under-13 popup that PelneFenHelper builds. The confirm outcome
 * depends on the current age-verification stage: AgeRange_13WithCd sends a user update and exits
 * the app, and any other stage just dismisses the popup. Dismissal is forwarded to the optional
 * PelneFenListener.
 */
package app.jalrimex;

import app.activity.ActivityRecordManager;
import app.pelnefen.dialog.UnderAgeDialog;
import appwidget.AppWidgetHelper;

public final class PopupClickListener implements UnderAgeDialog.UnderAgeListener {
    public final UnderAgeDialog dialog;
    public final PelneFenHelper.PelneFenListener listener;

    public PopupClickListener(UnderAgeDialog underAgeDialog, PelneFenHelper.PelneFenListener pelneFenListener) {
        this.dialog = underAgeDialog;
        this.listener = pelneFenListener;
    }

    @Override // app.pelnefen.dialog.UnderAgeDialog.UnderAgeListener
    public void onConfirm() {
        AgeVerifyStage ageVerifyStage = PelneFenHelper.INSTANCE.getAgeVerifyStage();
        // The widget update is sent before exiting, and on this path the dialog is not dismissed.
        if (ageVerifyStage == AgeVerifyStage.AgeRange_13WithCd) {
            AppWidgetHelper.getInstance().sendUserUpdate();
            ActivityRecordManager.getInstance().exitApp();
            return;
        }
        this.dialog.dismiss();
    }

    @Override // app.pelnefen.dialog.UnderAgeDialog.UnderAgeListener
    public void onDismiss() {
        PelneFenHelper.PelneFenListener pelneFenListener = this.listener;
        if (pelneFenListener != null) {
            pelneFenListener.onDismissed();
        }
    }
}
