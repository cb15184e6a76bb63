/*
 * Flips the male choice on the gender picker view. It first sets the icon from the old state: the
 * off drawable if the choice was on, the on drawable if it was off. It then inverts isMale and
 * notifies listeners. The icon update is skipped when the view has no male icon, but the flag
 * still flips.
 */
package b.t.b.a1.onboarding;

import android.widget.ImageView;

import com.fenrivel.novel.widget.newagerangeview.GenderPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that toggles male checkbox.
 */
public final class GenderCheckboxToggle extends Lambda implements Function0 {
    public GenderCheckboxToggle(GenderPickerView view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        GenderPickerView pickerView = this.view;
        ImageView maleIcon = pickerView.maleSelectedIcon;
        if (maleIcon != null) {
            maleIcon.setImageResource(pickerView.isMale ? ebooks.reader.mytopia.R.drawable.checkbox_m_off_dark : ebooks.reader.mytopia.R.drawable.checkbox_m_on_light);
        }
        GenderPickerView pickerView2 = this.view;
        pickerView2.isMale = !pickerView2.isMale;
        GenderPickerView.notifyStateChanged(pickerView2);
        return Unit.INSTANCE;
    }

    public final GenderPickerView view;
}
