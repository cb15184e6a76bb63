/*
 * Wheel listener that, on any age selection, enables the owner's done button and then passes the
 * age to an optional delegate.
 */
package app.pelnefen.dialog;

import android.widget.TextView;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import kotlin.jvm.internal.Intrinsics;

public final class AgeSelectForwarder implements AgePickerSelector.OnAgeSelectListener {

   public final AgeInfoProvider owner;
   public final AgePickerSelector.OnAgeSelectListener delegate;

   @Override
   public void onAgeSelected(AgeRange age) {

      Intrinsics.checkNotNullParameter(age, "age");

       // Unlike AgeSelectDispatcher, no rule is checked here: every selection, whatever the range,
       // enables the button. A null button is skipped.
       TextView confirmButton = owner.doneButton;

       if (confirmButton != null) {

           confirmButton.setEnabled(true);

       }

       AgePickerSelector.OnAgeSelectListener delegate = this.delegate;
       if (delegate != null) {
           delegate.onAgeSelected(age);
       }

   }

    public AgeSelectForwarder(AgeInfoProvider owner, AgePickerSelector.OnAgeSelectListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
}
