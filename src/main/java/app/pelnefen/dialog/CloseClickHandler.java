/*
 * Handles a throttled tap on the picker's close button by passing the current age range and gender
 * to the close callback.
 */
package app.pelnefen.dialog;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseClickHandler<T> implements Consumer<Object> {
       public final AgePickerDialog picker;

    /**
     * The dialog is not dismissed here. The gender passed on is null when no box is ticked.
     */
    @Override
       public final void accept(Object event) {

          AgePickerDialog picker = this.picker;
          Function2<AgeRange, NovelGender, Unit> callback = picker.closeCallback;

          if (callback != null) {

              callback.invoke(picker.agePicker.getAgeRange(), this.picker.getSelectedGender());

          }

   }


    public CloseClickHandler(AgePickerDialog picker) {
        this.picker = picker;
    }
}
