/*
 * Rx consumer for taps on the female option: it flips the dialog's female flag, restyles the
 * female label and check box, and tells the helper whether at least one gender is now selected,
 * for the save button.
 */
package app.gender.pref;

import io.reactivex.functions.Consumer;

public final class FemaleClickListener<T> implements Consumer<Object> {
    public final GenderPreferenceDialog dialog;

    @Override
    public final void accept(Object obj) {
        dialog.femaleSelected = !dialog.femaleSelected;
        GenderPreferenceHelper.getInstance().updateGenderViews(false, dialog.femaleSelected, dialog.femaleText, dialog.femaleCheckBox);
        GenderPreferenceHelper.getInstance().updateSaveButton(dialog.maleSelected || dialog.femaleSelected, dialog.saveButton);
    }

    public FemaleClickListener(GenderPreferenceDialog dialog) {
        this.dialog = dialog;
    }
}
