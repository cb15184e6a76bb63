/*
 * Handles a throttled confirm tap by passing the wheel's age range and the selected gender to the
 * confirm callback, then dismissing the picker.
 */
package app.pelnefen.dialog;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmClickHandler<T> implements Consumer<Object> {
       public final AgePickerDialog picker;

    @Override
       public final void accept(Object event) {

          AgePickerDialog dialog = picker;
          Function2<AgeRange, NovelGender, Unit> callback = dialog.confirmCallback;

          if (callback != null) {

              callback.invoke(dialog.agePicker.getAgeRange(), picker.getSelectedGender());

          }

          // Dismissal happens even when defaultMask dropped the callback.
          picker.dismiss();

   }


    public ConfirmClickHandler(AgePickerDialog picker) {
        this.picker = picker;
    }
}
