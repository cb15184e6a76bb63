/*
 * Male counterpart of FemaleToggleHandler: flips the male tick, redraws the male views and
 * refreshes the confirm button.
 */
package app.pelnefen.dialog;

import app.gender.pref.GenderPreferenceHelper;

import io.reactivex.functions.Consumer;

public final class MaleToggleHandler<T> implements Consumer<Object> {
   public final AgePickerDialog picker;

    @Override
    public final void accept(Object event) {

        AgePickerDialog picker = this.picker;

       // The flip comes before the refresh so refreshConfirmState sees the new tick.
       picker.maleChecked = !picker.maleChecked;

       GenderPreferenceHelper.getInstance().updateGenderViews(true, picker.maleChecked, picker.maleText, picker.maleCheckBox);
       picker.refreshConfirmState();

   }


    public MaleToggleHandler(AgePickerDialog picker) {
        this.picker = picker;
    }
}
