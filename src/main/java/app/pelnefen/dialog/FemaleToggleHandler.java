/*
 * Flips the female tick on each throttled tap, redraws the female label and box, and refreshes the
 * confirm button.
 */
package app.pelnefen.dialog;

import app.gender.pref.GenderPreferenceHelper;

import io.reactivex.functions.Consumer;

public final class FemaleToggleHandler<T> implements Consumer<Object> {
       public final AgePickerDialog picker;

    @Override
       public final void accept(Object event) {

             AgePickerDialog picker = this.picker;

          picker.femaleChecked = !picker.femaleChecked;

          // MaleToggleHandler passes true as the first argument for the male views. The refresh
          // must follow the flip so it sees the new tick.
          GenderPreferenceHelper.getInstance().updateGenderViews(false, picker.femaleChecked, picker.femaleText, picker.femaleCheckBox);
          picker.refreshConfirmState();

   }


    public FemaleToggleHandler(AgePickerDialog picker) {
        this.picker = picker;
    }
}
