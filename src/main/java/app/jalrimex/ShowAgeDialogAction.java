/*
 * Close-button action for the onboarding dialog. It records a close click, then shows an exit
 * confirmation whose confirm dismisses only the confirmation and whose cancel exits the app; the
 * onboarding dialog itself stays open.
 */
package app.jalrimex;

import android.content.Context;

import app.pelnefen.dialog.PelneFenExitDialog;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAgeDialogAction extends Lambda implements Function0 {

    public final PelneFenDialog dialog;

    public ShowAgeDialogAction(PelneFenDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "close", null, null, null, null, 30);
        Context context = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        PelneFenExitDialog exitDialog = new PelneFenExitDialog(context);
        // The listener needs the exit dialog it dismisses, so it is attached after construction
        // and before show.
        exitDialog.listener = new DialogDismissListener(exitDialog);
        exitDialog.show();
        return Unit.INSTANCE;
    }
}
