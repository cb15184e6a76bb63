/*
 * Handles save-button taps: stores the dialog's two gender flags through the helper, then
 * dismisses it.
 */
package app.gender.pref;

import io.reactivex.functions.Consumer;

public final class ConfirmClickListener<T> implements Consumer<Object> {
    public final GenderPreferenceDialog dialog;

    @Override
    public final void accept(Object obj) {
        // This must be set before dismiss so that realDismiss reports next, not close.
        dialog.saved = true;
        GenderPreferenceHelper.getInstance().saveGenderPreference(dialog.maleSelected, dialog.femaleSelected, true, null, null);
        dialog.dismiss();
    }

    public ConfirmClickListener(GenderPreferenceDialog dialog) {
        this.dialog = dialog;
    }
}
