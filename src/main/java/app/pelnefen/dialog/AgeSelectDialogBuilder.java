package app.pelnefen.dialog;

import android.app.Activity;

/**
 * AgeInfoProvider's builder under the names the settings items use: dialogType is the mode and
 * selectedIndex the count of changes left.
 */
public class AgeSelectDialogBuilder extends AgeInfoProvider.Builder {
    public int dialogType;
    public int selectedIndex;

    public AgeSelectDialogBuilder setCloseListener(AgeInfoProvider.AgeSelectDialogListener listener) {
        setOnCloseListener(listener);
        return this;
    }

    public AgeSelectDialogBuilder setSelectListener(AgeInfoProvider.AgeSelectDialogListener listener) {
        setOnNextListener(listener);
        return this;
    }

    @Override
    public AgeInfoProvider build(Activity activity) {
        mode = dialogType;
        remainCount = selectedIndex;
        showRemainCount = true;
        return super.build(activity);
    }
}
