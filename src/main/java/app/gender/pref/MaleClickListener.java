/*
 * Rx consumer for taps on the male option: it flips the dialog's male flag, restyles the male
 * label and check box, and tells the helper whether at least one gender is now selected, for the
 * save button.
 */
package app.gender.pref;

import io.reactivex.functions.Consumer;

public final class MaleClickListener<T> implements Consumer<Object> {
    public final GenderPreferenceDialog dialog;

    @Override
    public final void accept(Object obj) {
        dialog.maleSelected = !dialog.maleSelected;
        GenderPreferenceHelper.getInstance().updateGenderViews(true, dialog.maleSelected, dialog.maleText, dialog.maleCheckBox);
        GenderPreferenceHelper.getInstance().updateSaveButton(dialog.maleSelected || dialog.femaleSelected, dialog.saveButton);
    }

    public MaleClickListener(GenderPreferenceDialog dialog) {
        this.dialog = dialog;
    }
}
