/*
 * Enables the dialog's continue button as soon as any age is picked; nothing in this class
 * disables it again.
 */
package app.jalrimex;

import android.widget.TextView;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import kotlin.jvm.internal.Intrinsics;

public final class AgePickerEnableListener implements AgePickerSelector.OnAgeSelectListener {

    public final PelneFenDialog dialog;

    public AgePickerEnableListener(PelneFenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAgeSelected(AgeRange age) {
        Intrinsics.checkNotNullParameter(age, "age");
        TextView textView = this.dialog.continueButton;
        // The button may be absent from the layout, so it is null-checked first.
        if (textView != null) {
            textView.setEnabled(true);
        }
    }
}
