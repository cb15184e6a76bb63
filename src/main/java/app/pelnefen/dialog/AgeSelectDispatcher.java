/*
 * Wheel listener for AgePickerDialog that forwards each selected age to an optional delegate and
 * then has the dialog recompute its confirm button.
 */
package app.pelnefen.dialog;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import kotlin.jvm.internal.Intrinsics;

public final class AgeSelectDispatcher implements AgePickerSelector.OnAgeSelectListener {

   public final AgePickerSelector.OnAgeSelectListener delegate;
   public final AgePickerDialog picker;

   @Override
   public void onAgeSelected(AgeRange age) {

      Intrinsics.checkNotNullParameter(age, "age");
       AgePickerSelector.OnAgeSelectListener listener = delegate;

       if (listener != null) {

           listener.onAgeSelected(age);

       }

       // The delegate runs first, so it sees the new age before the button state changes. A null
       // delegate is skipped.
       picker.refreshConfirmState();

   }

    public AgeSelectDispatcher(AgePickerSelector.OnAgeSelectListener delegate, AgePickerDialog picker) {
        this.delegate = delegate;
        this.picker = picker;
    }
}
