/*
 * Flips the female choice on the gender picker view. It first sets the icon from the old state:
 * the off drawable if the choice was on, the on drawable if it was off. It then inverts isFemale
 * and notifies listeners of the state change. The icon update is skipped when the view has no
 * female icon, but the flag still flips.
 */
package b.t.b.a1.onboarding;

import android.widget.ImageView;

import com.fenrivel.novel.widget.newagerangeview.GenderPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that toggles female checkbox.
 */
public final class GenderCheckboxSecondToggle extends Lambda implements Function0 {
    public GenderCheckboxSecondToggle(GenderPickerView view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        GenderPickerView pickerView = this.view;
        ImageView femaleIcon = pickerView.femaleSelectedIcon;
        if (femaleIcon != null) {
            femaleIcon.setImageResource(pickerView.isFemale ? ebooks.reader.mytopia.R.drawable.checkbox_m_off_dark : ebooks.reader.mytopia.R.drawable.checkbox_m_on_light);
        }
        GenderPickerView pickerView2 = this.view;
        pickerView2.isFemale = !pickerView2.isFemale;
        GenderPickerView.notifyStateChanged(pickerView2);
        return Unit.INSTANCE;
    }

    public final GenderPickerView view;
}
