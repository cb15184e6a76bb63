/*
 * Age-picker listener that ignores selections, only failing fast if the age passed is null.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpAgePickerListener implements AgePickerSelector.OnAgeSelectListener {

    @Override
    public void onAgeSelected(AgeRange age) {
        Intrinsics.checkNotNullParameter(age, "age");
    }
}
